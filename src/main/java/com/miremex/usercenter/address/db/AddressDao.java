package com.miremex.usercenter.address.db;

import com.miremex.common.bean.usercenter.AddressMeta;
import com.miremex.common.bean.usercenter.UserAddressModel;

import java.util.List;

/**
 * Three-level lookup: provinces, then cities by province, then areas by city, with the level
 * stored in AddressMeta's type (1, 2, 3).
 */
public interface AddressDao {
	/**
	 * 查找所有省份
	 * @return　最外层集合中存储从数据库中查询到的数据
	 * 　每一个AddressMeta对象承载省份级别的地址信息
	 * 　AddressMeta定义了属性，name, code, type
	 */
	public List<AddressMeta> selectProvinces();
	/**
	 * 根据传入的省份信息查找其下的所有城市
	 * 
	 * @param province
	 * @return 返回值同上面的selectProvinces(),但是装有城市级别的地址信息
	 */
	public List<AddressMeta> selectCities(AddressMeta province);
	/**
	 * 根据传入的城市，查找其下的所有区域
	 * @param city
	 * @return 返回值同上面的selectProvinces(),但是装有地区级别的地址信息
	 */
	public List<AddressMeta> selectAreas(AddressMeta city);
	/**
	 * 根据传入的areaCode,查找相应的地址
	 * @param areaCode
	 * @return 成功加载的地址数据，存入UserAddressModel中
	 */
	public UserAddressModel selectAddressByAreaCode(String areaCode);
}
