/*
 * Builds InfoListParams for the list screen from hot-tag beans read from the disk cache. Each
 * bean's group URL is parsed as a HotTagGroupBean.TagType name, and that type decides which filter
 * its tag URL fills: category, brand, mall or keyword. The single-tag form sets one filter, while
 * the list form joins all tags of each type with commas and also picks up a sort order. The
 * overloads without Options use channel 4, whereas a fresh Options defaults to 101.
 */
package com.miremex.common.util;

import android.text.TextUtils;

import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.bean.usercenter.InfoListParams;

import java.util.List;

public class InfoListParamsFactory {

    /**
     * 使用从磁盘缓存里读取的热门标签，初始化"ListTabActivity"，传入的频道默认为海淘信息频道
     * @param hotTagGroupBean
     * @return
     */
    public static InfoListParams creatWithHotTag(HotTagGroupBean hotTagGroupBean){

        Options options = new Options();
        // Overrides the Options default of 101.
        options.chanelID = 4;
        
        return creatWithHotTag(hotTagGroupBean, options);
    }

    /**
     * 使用从磁盘缓存里读取的热门标签，初始化"ListTabActivity"，
     * @param hotTagGroupBean 标签信息
     * @param options
     * @return
     */
    public static InfoListParams creatWithHotTag(HotTagGroupBean hotTagGroupBean, Options options){
        InfoListParams infoListParams = InfoListParams.creatWithChanelID(options.chanelID);
        String tagUrl = hotTagGroupBean.getStrTagUrl();
        // valueOf throws IllegalArgumentException for a name that is not an enum constant and
        // NullPointerException for null, and neither is caught here. A Sort tag or any other type
        // leaves only the channel set.
        switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())){
            case CatUrl:
                infoListParams.setCatUrl(tagUrl);
                break;
            case BrandUrl:
                infoListParams.setBrandUrl(tagUrl);
                break;
            case MallUrl:
                infoListParams.setMallUrl(tagUrl);
                break;
            case KeyWord:
                infoListParams.setKeyWord(tagUrl);
                break;
            default:
                break;
        }
        return infoListParams;
    }

    /**
     *  使用从磁盘缓存里读取的热门标签，初始化"ListTabActivity"，传入的频道默认为海淘信息频道
     * @param mKeyWordTagList 热门标签列表
     * @return
     */
    public static InfoListParams creatWithHotTagList(List<HotTagGroupBean> mKeyWordTagList){
        Options options = new Options();
        options.chanelID = 4;
        return creatWithHotTagList(mKeyWordTagList, options);
    }

    /**
     *  使用从磁盘缓存里读取的分分类标签，初始化"ListTabActivity"，
     * @param mKeyWordTagList 热门标签列表
     * @param options
     * @return
     */
    public static InfoListParams creatWithHotTagList(List<HotTagGroupBean> mKeyWordTagList, Options options){
        StringBuffer catUrl_sb = new StringBuffer();
        StringBuffer brandUrl_sb = new StringBuffer();
        StringBuffer mallUrl_sb = new StringBuffer();
        StringBuffer keyword_sb = new StringBuffer();
        // Stays 0 unless a Sort tag is present; when there are several Sort tags, the last one
        // wins.
        int orderBy = 0;
        // A null or empty list yields params with four empty filter strings and orderBy 0.
        if(mKeyWordTagList != null && mKeyWordTagList.size() > 0){
            for(HotTagGroupBean hotTagGroupBean:mKeyWordTagList){
                String tagUrl = null;
                switch (HotTagGroupBean.TagType.valueOf(hotTagGroupBean.getStrGroupUrl())){
                    case CatUrl:
                        tagUrl = hotTagGroupBean.getStrTagUrl();
                        // A comma goes only between entries: tags CatUrl "a", CatUrl "b" and
                        // BrandUrl "x" give catUrl "a,b" and brandUrl "x", leaving mall and
                        // keyword empty.
                        if(!TextUtils.isEmpty(catUrl_sb.toString())){
                            catUrl_sb.append(",");
                        }
                        catUrl_sb.append(tagUrl);
                        break;
                    case BrandUrl:
                        tagUrl = hotTagGroupBean.getStrTagUrl();
                        if(!TextUtils.isEmpty(brandUrl_sb.toString())){
                            brandUrl_sb.append(",");
                        }
                        brandUrl_sb.append(tagUrl);
                        break;
                    case MallUrl:
                        tagUrl = hotTagGroupBean.getStrTagUrl();
                        if(!TextUtils.isEmpty(mallUrl_sb.toString())){
                            mallUrl_sb.append(",");
                        }
                        mallUrl_sb.append(tagUrl);
                        break;
                    case KeyWord:
                        tagUrl = hotTagGroupBean.getStrTagUrl();
                        if(!TextUtils.isEmpty(keyword_sb.toString())){
                            keyword_sb.append(",");
                        }
                        keyword_sb.append(tagUrl);
                        break;
                    case Sort:
                        orderBy = hotTagGroupBean.getOrderby();
                        break;
                    default:
                        break;
                }
            }
        }
        // All four joined strings are passed even when empty, and the sort order is applied
        // afterwards.
        InfoListParams infoListParams = InfoListParams.creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(options.chanelID, catUrl_sb.toString(), brandUrl_sb.toString(), mallUrl_sb.toString(), keyword_sb.toString());
        infoListParams.setOrderBy(orderBy);
        return infoListParams;
    }


    /**
     * Carries only the channel ID, which stays 101 unless the caller or one of the no-Options
     * overloads changes it.
     */
    public static class Options {
        /** 频道类型 */
        public int chanelID = 101;
    }

}
