/*
 * Collects the image url into the argument bundle and builds the subclass that reads it back in
 * onCreate.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The url is stored under "imageUrl", the key ImageGarellyFragment_.readArguments reads.
 */
public class ImageGarellyFragment_$FragmentBuilder_ extends FragmentBuilder<ImageGarellyFragment_$FragmentBuilder_, ImageGarellyFragment>
{

    @Override
    public ImageGarellyFragment build() {
        ImageGarellyFragment_ fragment_ = new ImageGarellyFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    /**
     * Returns this for chaining; calling it twice keeps only the last url.
     */
    public ImageGarellyFragment_$FragmentBuilder_ imageUrl(String imageUrl) {
        args.putString("imageUrl", imageUrl);
        return this;
    }

}
