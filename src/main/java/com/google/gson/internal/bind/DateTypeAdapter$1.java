/*
 * Type adapter factory that supplies a new DateTypeAdapter only for the raw type java.util.Date.
 */
package com.google.gson.internal.bind;

import java.util.Date;

import unnamed.DateTypeAdapter;
import unnamed.Gson;
import unnamed.TypeAdapter;
import unnamed.TypeAdapterFactory;
import unnamed.TypeToken;

public class DateTypeAdapter$1 implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.rawType == Date.class) {
            return new DateTypeAdapter();
        }
        // Subclasses of Date fail the identity check and also get null.
        return null;
    }
}
