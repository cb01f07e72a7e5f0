package com.fh.library.tools.net.retrofit.convert;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * JSON bodies through converter-gson.
 */
public class AdvGsonConverterFactory {

    /**
     * @param encrypted kept for the callers; bodies are plain JSON here, so it changes nothing
     */
    public static Converter.Factory create(boolean encrypted) {
        return GsonConverterFactory.create();
    }
}
