/*
 * Generic factory: make() returns a T and declares reflection exceptions callers must handle.
 */
package com.luck.picture.tool.widget.longimage;

import java.lang.reflect.InvocationTargetException;

/**
 * 解码工厂接口
 */
public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
