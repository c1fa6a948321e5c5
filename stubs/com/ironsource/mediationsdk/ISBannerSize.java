package com.ironsource.mediationsdk;

/**
 * Stand-in for the IronSource ad service: a banner's size.
 */
public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
