/*
 * Declares callbacks for when loading starts and when it completes.
 */
package com.privaria.ebook.network;

public interface ListenerLoading extends IBaseListener{
    void onLoadingIsProcessing();
    void onLoadingIsCompleted();
}
