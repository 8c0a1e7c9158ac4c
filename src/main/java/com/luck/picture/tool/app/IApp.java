package com.luck.picture.tool.app;

import android.content.Context;

import com.luck.picture.tool.engine.PictureSelectorEngine;

/**
 * 由 Application 实现，向选择器提供应用上下文和选择器引擎。
 */
public interface IApp {

    Context getAppContext();

    PictureSelectorEngine getPictureSelectorEngine();
}
