/*
 * Holds one item's detail view as a tree of plain holders. The tree covers the item record with
 * its mall, user and editor, the reviews with their reviewers, a separate review count, a list of
 * shared shopping posts, brand data and an image count string. The top-level object has one field
 * per section, and each is read and written only through its getter and setter. Nothing in the
 * tree validates, copies or derives a value. InfoReview and its nested types are static; every
 * other nested type is an inner class, so it needs an enclosing instance to be created, as in
 * model.new InfoData().
 */
package com.miremex.common.bean.infodetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each section field is package-private and starts null, and an unset section stays null. A reader
 * must null-check at each step before descending, as in getGetInfoData().getResult().getMall().
 */
public class InfoDetailModelV32 implements Serializable {

	InfoData GetInfoData;

	public InfoData getGetInfoData() {
		return GetInfoData;
	}

	public void setGetInfoData(InfoData getInfoData) {
		GetInfoData = getInfoData;
	}

	InfoReview	GetInfoReview;

	public InfoReview getGetInfoReview() {
		return GetInfoReview;
	}

	public void setGetInfoReview(InfoReview getInfoReview) {
		GetInfoReview = getInfoReview;
	}

	/**
	 * This count lives apart from the InfoReview list and its rowscount, and nothing here keeps
	 * them equal.
	 */
	OrdersCommodityReviewCount GetOrdersCommodityReviewCountByInfoID;

	public OrdersCommodityReviewCount getGetOrdersCommodityReviewCountByInfoID() {
		return GetOrdersCommodityReviewCountByInfoID;
	}

	public void setGetOrdersCommodityReviewCountByInfoID(OrdersCommodityReviewCount getOrdersCommodityReviewCountByInfoID) {
		GetOrdersCommodityReviewCountByInfoID = getOrdersCommodityReviewCountByInfoID;
	}
	/**
	 * Needs an outer model to be created, because ShareShoppingInfoList is an inner class.
	 */
	ShareShoppingInfoList GetShareShoppingInfoListByInfoID;

	public ShareShoppingInfoList getGetShareShoppingInfoListByInfoID() {
		return GetShareShoppingInfoListByInfoID;
	}

	public void setGetShareShoppingInfoListByInfoID(
			ShareShoppingInfoList getShareShoppingInfoListByInfoID) {
		GetShareShoppingInfoListByInfoID = getShareShoppingInfoListByInfoID;
	}

	BrandData GetInfoBrandData;
	
	public BrandData getGetInfoBrandData() {
		return GetInfoBrandData;
	}

	public void setGetInfoBrandData(BrandData getInfoBrandData) {
		GetInfoBrandData = getInfoBrandData;
	}

    /**
     * The field reuses its type's simple name. That still compiles, because the declaration's type
     * position can only name a type.
     */
    ImageaCount ImageaCount;

    public InfoDetailModelV32.ImageaCount getImageaCount() {
        return ImageaCount;
    }

    public void setImageaCount(InfoDetailModelV32.ImageaCount imageaCount) {
        ImageaCount = imageaCount;
    }
	
	/**
	 * Prints only four of the six sections. Brand data and the image count never appear in this
	 * output, so a log line built from it will not show them.
	 */
	@Override
	public String toString() {
		return "InfoDetailModelV32{" +
				"GetInfoData=" + GetInfoData +
				", GetInfoReview=" + GetInfoReview +
				", GetOrdersCommodityReviewCountByInfoID=" + GetOrdersCommodityReviewCountByInfoID +
				", GetShareShoppingInfoListByInfoID=" + GetShareShoppingInfoListByInfoID +
				'}';
	}

	public class ShareShoppingInfoList{

		/**
		 * getResult returns this same list, not a copy, so any change made through it changes the
		 * model.
		 */
		ArrayList<ShareShoppingInfo> result;

		public ArrayList<ShareShoppingInfo> getResult() {
			return result;
		}

		public void setResult(
				ArrayList<ShareShoppingInfo> result) {
			this.result = result;
		}

		@Override
		public String toString() {
			return "ShareShoppingInfoList{" +
					"result=" + result +
					'}';
		}

		/**
		 * An inner class of an inner class, so an instance is created from a ShareShoppingInfoList
		 * instance, as in list.new ShareShoppingInfo().
		 */
		public class ShareShoppingInfo{

			int iSSID;

			public int getiSSID() {
				return iSSID;
			}

			public void setiSSID(int iSSID) {
				this.iSSID = iSSID;
			}

			String strMainImage;
			String strNickName;
			public String getStrMainImage() {
				return strMainImage;
			}

			public void setStrMainImage(String strMainImage) {
				this.strMainImage = strMainImage;
			}

			public String getStrNickName() {
				return strNickName;
			}

			public void setStrNickName(String strNickName) {
				this.strNickName = strNickName;
			}

			public String getStrHeadImage() {
				return strHeadImage;
			}

			public void setStrHeadImage(String strHeadImage) {
				this.strHeadImage = strHeadImage;
			}

			String strHeadImage;

			/**
			 * Unset counts read as 0, which cannot be told apart from a real zero.
			 */
			int iCommentCount;

			public int getiCommentCount() {
				return iCommentCount;
			}

			public void setiCommentCount(int iCommentCount) {
				this.iCommentCount = iCommentCount;
			}

			public int getiPraiseGoodCount() {
				return iPraiseGoodCount;
			}

			public void setiPraiseGoodCount(int iPraiseGoodCount) {
				this.iPraiseGoodCount = iPraiseGoodCount;
			}

			int iPraiseGoodCount;

			public String getStrShareOrderImageCount() {
				return strShareOrderImageCount;
			}

			public void setStrShareOrderImageCount(String strShareOrderImageCount) {
				this.strShareOrderImageCount = strShareOrderImageCount;
			}

			/**
			 * Unlike the int counts beside it, this count is stored as a String and is never
			 * parsed here.
			 */
			String strShareOrderImageCount;

			/**
			 * The output leaves out strShareOrderImageCount, so that value has to be read through
			 * its getter.
			 */
			@Override
			public String toString() {
				return "ShareShoppingInfo{" +
						"iSSID=" + iSSID +
						", strMainImage='" + strMainImage + '\'' +
						", strNickName='" + strNickName + '\'' +
						", strHeadImage='" + strHeadImage + '\'' +
						", iCommentCount=" + iCommentCount +
						", iPraiseGoodCount=" + iPraiseGoodCount +
						'}';
			}
		}
	}
	
	public class OrdersCommodityReviewCount{

		/**
		 * An unset count reads as 0, the same as a stored zero.
		 */
		int result;

		public int getResult() {
			return result;
		}

		public void setResult(int result) {
			this.result = result;
		}

		@Override
		public String toString() {
			return "OrdersCommodityReviewCount{" +
					"result=" + result +
					'}';
		}
	}

	/**
	 * A static nested class, so new InfoDetailModelV32.InfoReview() works without an outer model.
	 */
	public static class InfoReview{

		ArrayList<InfoReviewResult> result;
		/**
		 * rowscount is set on its own and is never compared with result.size(). A page may
		 * therefore hold fewer entries than rowscount reports.
		 */
		int rowscount;

		public ArrayList<InfoReviewResult> getResult() {
			return result;
		}

		public void setResult(ArrayList<InfoReviewResult> result) {
			this.result = result;
		}

		public int getRowscount() {
			return rowscount;
		}

		public void setRowscount(int rowscount) {
			this.rowscount = rowscount;
		}

		@Override
		public String toString() {
			return "InfoReview{" +
					"result=" + result +
					", rowscount=" + rowscount +
					'}';
		}

		/**
		 * A static nested class, like its ReviewUser, so entries can be created standalone.
		 */
		public static class InfoReviewResult{

			public ReviewUser getUser() {
				return user;
			}

			public void setUser(ReviewUser user) {
				this.user = user;
			}

			public String getDtReviewTime() {
				return dtReviewTime;
			}

			public void setDtReviewTime(String dtReviewTime) {
				this.dtReviewTime = dtReviewTime;
			}

			public String getStrReviewContent() {
				return strReviewContent;
			}

			public void setStrReviewContent(String strReviewContent) {
				this.strReviewContent = strReviewContent;
			}

			ReviewUser user;

			/**
			 * Kept as the raw String; nothing here parses or formats the time.
			 */
			String dtReviewTime;

			String strReviewContent;

			@Override
			public String toString() {
				return "InfoReviewResult{" +
						"user=" + user +
						", dtReviewTime='" + dtReviewTime + '\'' +
						", strReviewContent='" + strReviewContent + '\'' +
						'}';
			}

			public static class ReviewUser{
				int iUserID;

				String strUserName;

				String strNickName;

				String strHeadImage;

				public int getiUserID() {
					return iUserID;
				}

				public void setiUserID(int iUserID) {
					this.iUserID = iUserID;
				}

				public String getStrUserName() {
					return strUserName;
				}

				public void setStrUserName(String strUserName) {
					this.strUserName = strUserName;
				}

				public String getStrNickName() {
					return strNickName;
				}

				public void setStrNickName(String strNickName) {
					this.strNickName = strNickName;
				}

				public String getStrHeadImage() {
					return strHeadImage;
				}

				public void setStrHeadImage(String strHeadImage) {
					this.strHeadImage = strHeadImage;
				}

				@Override
				public String toString() {
					return "ReviewUser{" +
							"iUserID=" + iUserID +
							", strUserName='" + strUserName + '\'' +
							", strNickName='" + strNickName + '\'' +
							", strHeadImage='" + strHeadImage + '\'' +
							'}';
				}
			}
		}
	}
	
	// 计数
	public class ImageaCount{
		/**
		 * Holds the count as a String. With no toString of its own, printing it gives the default
		 * Object text.
		 */
		String ImageaCountResult;

		public String getImageaCountResult() {
			return ImageaCountResult;
		}

		public void setImageaCountResult(String imageaCountResult) {
			ImageaCountResult = imageaCountResult;
		}
	}
	
	// 品牌
	public class BrandData{
		
		/**
		 * Starts null, so getResult().getStrBrandName() throws NullPointerException until a result
		 * is set.
		 */
		BrandDataResult result;
		
		public BrandDataResult getResult() {
			return result;
		}

		public void setResult(BrandDataResult result) {
			this.result = result;
		}

		@Override
		public String toString() {
			return "BrandData{" +
					"result=" + result +
					'}';
		}

		/**
		 * An inner class of BrandData, so it is created from a BrandData instance, as in brand.new
		 * BrandDataResult().
		 */
		public class BrandDataResult{
			
			String strBrandEngName;
			
			String strBrandName;
			
			String strBrandLogo;
			
			String strBrandDes;
			
			public String getStrBrandEngName() {
				return strBrandEngName;
			}

			public void setStrBrandEngName(String strBrandEngName) {
				this.strBrandEngName = strBrandEngName;
			}

			public String getStrBrandName() {
				return strBrandName;
			}

			public void setStrBrandName(String strBrandName) {
				this.strBrandName = strBrandName;
			}

			public String getStrBrandLogo() {
				return strBrandLogo;
			}

			public void setStrBrandLogo(String strBrandLogo) {
				this.strBrandLogo = strBrandLogo;
			}

			public String getStrBrandDes() {
				return strBrandDes;
			}

			public void setStrBrandDes(String strBrandDes) {
				this.strBrandDes = strBrandDes;
			}

			@Override
			public String toString() {
				return "BrandDataResult{" +
						"strBrandEngName='" + strBrandEngName + '\'' +
						", strBrandName='" + strBrandName + '\'' +
						", strBrandLogo='" + strBrandLogo + '\'' +
						", strBrandDes='" + strBrandDes + '\'' +
						'}';
			}
		}
	}
	
	/**
	 * Because this is an inner class, Java serialization of it also writes the enclosing
	 * InfoDetailModelV32.
	 */
	public class InfoData implements Serializable{

		InfoDataResult result;

		public InfoDataResult getResult() {
			return result;
		}

		public void setResult(InfoDataResult result) {
			this.result = result;
		}

		@Override
		public String toString() {
			return "InfoData{" +
					"result=" + result +
					'}';
		}

		/**
		 * Serializable as well, so serializing it also writes its enclosing InfoData and, through
		 * that, the outer model.
		 */
		public class InfoDataResult implements Serializable{

			int iInfoID;

			public int getiInfoID() {
				return iInfoID;
			}

			public void setiInfoID(int iInfoID) {
				this.iInfoID = iInfoID;
			}

			public String getStrInfoTitle() {
				return strInfoTitle;
			}

			public void setStrInfoTitle(String strInfoTitle) {
				this.strInfoTitle = strInfoTitle;
			}

			public String getStrCommodityPrice() {
				return strCommodityPrice;
			}

			public void setStrCommodityPrice(String strCommodityPrice) {
				this.strCommodityPrice = strCommodityPrice;
			}

			public double getDecMinPriceRMB() {
				return decMinPriceRMB;
			}

			public void setDecMinPriceRMB(double decMinPriceRMB) {
				this.decMinPriceRMB = decMinPriceRMB;
			}

			public double getDecMaxPriceRMB() {
				return decMaxPriceRMB;
			}

			public void setDecMaxPriceRMB(double decMaxPriceRMB) {
				this.decMaxPriceRMB = decMaxPriceRMB;
			}

			public double getDecOrginalPriceRMB() {
				return decOrginalPriceRMB;
			}

			public void setDecOrginalPriceRMB(double decOrginalPriceRMB) {
				this.decOrginalPriceRMB = decOrginalPriceRMB;
			}

			public String getStrImageArray() {
				return strImageArray;
			}

			public void setStrImageArray(String strImageArray) {
				this.strImageArray = strImageArray;
			}

			public String getStrMainImage() {
				return strMainImage;
			}

			public void setStrMainImage(String strMainImage) {
				this.strMainImage = strMainImage;
			}

			public String getStrEditorRemark() {
				return strEditorRemark;
			}

			public void setStrEditorRemark(String strEditorRemark) {
				this.strEditorRemark = strEditorRemark;
			}

			public String getStrInfoContent() {
				return strInfoContent;
			}

			public void setStrInfoContent(String strInfoContent) {
				this.strInfoContent = strInfoContent;
			}

			public MallData getMall() {
				return mall;
			}

			public void setMall(MallData mall) {
				this.mall = mall;
			}

			String strInfoTitle;

			String strCommodityPrice;

			/**
			 * RMB prices are held as binary doubles here, while PriceBean uses BigDecimal. Nothing
			 * ties these values to the strCommodityPrice string.
			 */
			double decMinPriceRMB;

			double decMaxPriceRMB;
			double decOrginalPriceRMB;


			/**
			 * A single string; nothing here splits it into separate images.
			 */
			String strImageArray;

			String strMainImage;

			String strEditorRemark;

			String strInfoContent;

			public int getiInfoReview() {
				return iInfoReview;
			}

			public void setiInfoReview(int iInfoReview) {
				this.iInfoReview = iInfoReview;
			}

			int iInfoReview;

			MallData mall;

			public String getStrCatUrl() {
				return strCatUrl;
			}

			public void setStrCatUrl(String strCatUrl) {
				this.strCatUrl = strCatUrl;
			}

			String strCatUrl;
			public int getiIsGood() {
				return iIsGood;
			}

			public void setiIsGood(int iIsGood) {
				this.iIsGood = iIsGood;
			}

			public int getiIsBad() {
				return iIsBad;
			}

			public void setiIsBad(int iIsBad) {
				this.iIsBad = iIsBad;
			}

			public int getiIsPurchasing() {
				return iIsPurchasing;
			}

			public void setiIsPurchasing(int iIsPurchasing) {
				this.iIsPurchasing = iIsPurchasing;
			}

			/**
			 * These int flags default to 0 when unset, and this class gives no meaning to any
			 * particular value.
			 */
			int iIsGood;
			int iIsBad;
			int iIsPurchasing;

			int homeShow;
			public int getHomeShow() {
				return homeShow;
			}

			public void setHomeShow(int homeShow) {
				this.homeShow = homeShow;
			}

			public int getInfoType() {
				return infoType;
			}

			public void setInfoType(int infoType) {
				this.infoType = infoType;
			}

			int infoType;
			//跳转的目标地址
			String strRedirectUrl;

			public String getStrRedirectUrl() {
				return strRedirectUrl;
			}

			public void setStrRedirectUrl(String strRedirectUrl) {
				this.strRedirectUrl = strRedirectUrl;
			}

			public String getStrContentUrl() {
				return strContentUrl;
			}

			public void setStrContentUrl(String strContentUrl) {
				this.strContentUrl = strContentUrl;
			}

			String strContentUrl;
			/**
			 * No nested User exists in this file, so this resolves to the User class in the same
			 * package.
			 */
			User user;

			public User getUser() {
				return user;
			}

			public void setUser(User user) {
				this.user = user;
			}

			Editor editor;

			public Editor getEditor() {
				return editor;
			}

			public void setEditor(Editor editor) {
				this.editor = editor;
			}

			/**
			 * The label reads decOriginalPriceRMB while the field is decOrginalPriceRMB, so
			 * searches in logs and in code need different spellings. Fields after mall are left
			 * out of this output.
			 */
			@Override
			public String toString() {
				return "InfoDataResult{" +
						"iInfoID=" + iInfoID +
						", strInfoTitle='" + strInfoTitle + '\'' +
						", strCommodityPrice='" + strCommodityPrice + '\'' +
						", decMinPriceRMB=" + decMinPriceRMB +
						", decMaxPriceRMB=" + decMaxPriceRMB +
						", decOriginalPriceRMB=" + decOrginalPriceRMB +
						", strImageArray='" + strImageArray + '\'' +
						", strMainImage='" + strMainImage + '\'' +
						", strEditorRemark='" + strEditorRemark + '\'' +
						", strInfoContent='" + strInfoContent + '\'' +
						", mall=" + mall +
						'}';
			}

			int btSaleStatus;

			public int getBtSaleStatus() {
				return btSaleStatus;
			}

			public void setBtSaleStatus(int btSaleStatus) {
				this.btSaleStatus = btSaleStatus;
			}

			public int getBtInfoNation() {
				return btInfoNation;
			}

			public void setBtInfoNation(int btInfoNation) {
				this.btInfoNation = btInfoNation;
			}

			public int getBtCountry() {
				return btCountry;
			}

			public void setBtCountry(int btCountry) {
				this.btCountry = btCountry;
			}

			public String getDtUpdateTime() {
				return dtUpdateTime;
			}

			public void setDtUpdateTime(String dtUpdateTime) {
				this.dtUpdateTime = dtUpdateTime;
			}

			/**
			 * Like btSaleStatus, these are ints defaulting to 0. dtUpdateTime stays an unparsed
			 * String.
			 */
			int btInfoNation;
			int btCountry;
			String dtUpdateTime;

			/**
			 * An inner class of InfoDataResult, and it does not implement Serializable. A non-null
			 * mall therefore makes Java serialization of the item result throw
			 * NotSerializableException; the User type has the same property.
			 */
			public class MallData {

				String strMallName;

				String strMallUrl;

				int iCountry;

				public String getStrMallName() {
					return strMallName;
				}

				public String getStrMallUrl() {
					return strMallUrl;
				}

				public void setStrMallUrl(String strMallUrl) {
					this.strMallUrl = strMallUrl;
				}

				public void setStrMallName(String strMallName) {
					this.strMallName = strMallName;
				}

				public int getiCountry() {
					return iCountry;
				}

				public void setiCountry(int iCountry) {
					this.iCountry = iCountry;
				}

				/**
				 * strMallUrl is left out of this output.
				 */
				@Override
				public String toString() {
					return "MallData{" +
							"strMallName='" + strMallName + '\'' +
							", iCountry=" + iCountry +
							'}';
				}
			}
		}
	}
}
