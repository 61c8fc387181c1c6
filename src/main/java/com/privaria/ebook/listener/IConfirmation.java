/*
 * Callback pair for confirmation answers: negative and positive choice.
 */
package com.privaria.ebook.listener;

public interface IConfirmation {
    public void onNegative();

    public void onPositive();
}
