package com.brarivo.gobackdoor.global;

/**
 * The home page banners use the same Glide loader as the other banners.
 */
public class GlideImageLoaderHomeBanner extends BannerGlideImageLoader {
}
