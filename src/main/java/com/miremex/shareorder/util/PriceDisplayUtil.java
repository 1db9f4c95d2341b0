/*
 * Formats a price range as text with two decimals, rounded half up, falling back to a spare value
 * when either bound is 0.
 */
package com.miremex.shareorder.util;

import android.util.Log;

import java.math.BigDecimal;

public class PriceDisplayUtil {
	
	/**
	 *  组合价格显示，任一为0则显示备用值
	 * @param from  价格从
	 * @param to  价格到
	 * @param spare  如果查不到，则显示这个
	 * @return
	 */
	  public static String buildPriceFromToString(double from, double to, String spare){
		   String price;
		   // The spare is parsed and rounded without a currency sign, e.g. "12.345" gives "12.35";
		   // text that cannot be parsed is shown unchanged, and null gives "null".
		   if(from ==0 || to==0){
				  try{
					  	BigDecimal b  =   new  BigDecimal(spare).setScale(2,BigDecimal.ROUND_HALF_UP);
					  	price = "" + b;
				  }catch(Exception e){
					  Log.d("PriceDisplayUtil", "无法转换为decimal: "+spare);
					  price = "" + spare;
				  }
		   }else{
					BigDecimal toBd  =  new  BigDecimal(to).setScale(2,BigDecimal.ROUND_HALF_UP);
					// Equal positive bounds or a negative from give one price, e.g. 5 and 5 give
					// "￥5.00"; otherwise 3.5 and 8 give "￥3.50~8.00".
					if((from==to && to>0) ||(from <= 0)){
						price = "￥"+toBd;
					}else{
						BigDecimal fromBd  = new BigDecimal(from).setScale(2,BigDecimal.ROUND_HALF_UP);
						price = "￥"+fromBd + "~" + toBd;
					}
		   }
		   
		   return price;
	  }

}
