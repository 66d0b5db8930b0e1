/*
 * Gives Gson a type token for reading a map from string keys to integers into a LinkedHashMap.
 */
package com.alpha.book.ui.fragment.homePage;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

class CustomerServiceMapTypeToken extends TypeToken<LinkedHashMap<String, Integer>> {
}
