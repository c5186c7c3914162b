/*
 * Builds fixed product catalogues from hardcoded strings. One is a model of three product types,
 * each holding its own product names. The other is a separate flat list of product names.
 */
package com.melnonex.home.util;

import com.melnonex.home.data.MyProductModel;
import com.melnonex.home.data.ProductTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeUtils {

  private static String[] PRODUCT_TYPES = new String[]{"整体卫浴", "生活电器", "健康医疗"};

  /**
   * Row i holds the product names of PRODUCT_TYPES[i], so both arrays must keep the same length
   * and order.
   */
  private static String[][] PRODUCT_NAMES = new String[][]{
      {"智能座便盖", "连体座便器", "龙头花洒", "浴室柜", "淋浴房", "浴缸", "浴室电器", "金属挂件", "其它"},
      {"料理机", "果汁机", "养生壶", "电饭煲", "电烤箱", "空气炸锅", "煎锅/汤锅", "净化器", "挂烫机", "除湿机", "果蔬消毒",
          "其他"},
      {"制氧机", "雾化器", "血压计", "血糖仪", "助听器", "理疗仪", "红外测温仪", "呼吸机", "净水器", "其他"}};

  /**
   * Each call builds new beans and lists, so every caller gets its own model.
   */
  public static MyProductModel getAfterSaleProductTypes() {
    MyProductModel myProductModel = new MyProductModel();
    List<ProductTypeBean> productTypeBeans = new ArrayList<>();
    // This is a raw list of per-type product lists, in the same order as productTypeBeans.
    List productBeanLists = new ArrayList<>();
    // The model receives the same two list objects on every pass, so after the loop it holds all
    // three types. Each type's product list is shared between its ProductTypeBean and
    // productBeanLists.
    for (int i = 0; i < PRODUCT_TYPES.length; i++) {
      ProductTypeBean productTypeBean = new ProductTypeBean();
      productTypeBean.setTypeName(PRODUCT_TYPES[i]);
      ArrayList<ProductTypeBean.ProductBean> productBeanList = new ArrayList<>();
      String[] children = PRODUCT_NAMES[i];
      for (String productName : children) {
        ProductTypeBean.ProductBean productBean = new ProductTypeBean.ProductBean();
        productBean.setProductName(productName);
        productBeanList.add(productBean);
      }
      productBeanLists.add(productBeanList);
      productTypeBean.setProductBeans(productBeanList);
      productTypeBeans.add(productTypeBean);
      myProductModel.setProductTypeBeans(productTypeBeans);
      myProductModel.setProductBeans(productBeanLists);
    }
    return myProductModel;
  }

  /**
   * A separate list whose names differ from PRODUCT_NAMES. A new list is returned on each call.
   */
  public static List<String> getInstallProducts() {
    List<String> installProducts = new ArrayList<>();
    installProducts.add("智能马桶盖");
    installProducts.add("智能一体机");
    installProducts.add("花洒套件");
    installProducts.add("浴室柜");
    installProducts.add("淋浴房");
    installProducts.add("浴缸");
    installProducts.add("浴霸");
    installProducts.add("净水器");
    installProducts.add("呼吸机");
    installProducts.add("其它");
    return installProducts;
  }

}
