/*
 * Implemented by activities that KeyBoardEventBus tells when the keyboard opens or closes.
 */
package com.fenlavel.dynamic.keyboard;

/**
 * 软键盘弹出、收起的回调
 */
public interface IKeyBoardCallback {

    void onKeyBoardShow();

    void onKeyBoardHidden();
}
