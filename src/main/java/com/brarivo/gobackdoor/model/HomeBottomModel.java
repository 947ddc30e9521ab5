/*
 * Mutable holder for one goods entry: a picture string, a title, an int sales volume and three
 * prices kept as doubles. Callers fill it either through the six-argument constructor or through
 * the no-argument constructor plus setters, and read it back through the getters.
 */
package com.brarivo.gobackdoor.model;

public class HomeBottomModel {
    private String goodsPic;
    private String goodsTitle;
    /**
     * Prices are plain doubles with no rounding or range check, so sums such as 0.1 + 0.2 carry
     * binary floating-point error.
     */
    private double priceTaobao;
    private int salesVolume;
    private double priceAfter;
    private double priceQuan;

    public HomeBottomModel() {
    }

    public HomeBottomModel(String goodsPic, String goodsTitle, double priceTaobao, int salesVolume, double priceAfter, double priceQuan) {
        this.goodsPic = goodsPic;
        this.goodsTitle = goodsTitle;
        this.priceTaobao = priceTaobao;
        this.salesVolume = salesVolume;
        this.priceAfter = priceAfter;
        this.priceQuan = priceQuan;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public double getPriceTaobao() {
        return priceTaobao;
    }

    public void setPriceTaobao(double priceTaobao) {
        this.priceTaobao = priceTaobao;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public double getPriceAfter() {
        return priceAfter;
    }

    public void setPriceAfter(double priceAfter) {
        this.priceAfter = priceAfter;
    }

    public double getPriceQuan() {
        return priceQuan;
    }

    public void setPriceQuan(double priceQuan) {
        this.priceQuan = priceQuan;
    }
}
