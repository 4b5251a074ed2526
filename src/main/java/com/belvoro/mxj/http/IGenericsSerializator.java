/*
 * Declares a single conversion from a response string into an instance of a given class.
 */
package com.belvoro.mxj.http;

public interface IGenericsSerializator {

    <T> T transform(String response, Class<T> classOfT);

}
