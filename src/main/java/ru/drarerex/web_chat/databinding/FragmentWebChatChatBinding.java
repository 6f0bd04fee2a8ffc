/*
 * Binds the fragment_web_chat_chat layout, whose root is itself the SupportWebView. No child
 * lookup is needed, so rootView and webView refer to the same view.
 */
package ru.drarerex.web_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.web_chat.R;

public final class FragmentWebChatChatBinding implements ViewBinding {
    @NonNull
    private final SupportWebView rootView;

    @NonNull
    public final SupportWebView webView;

    private FragmentWebChatChatBinding(@NonNull SupportWebView rootView,
            @NonNull SupportWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public SupportWebView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebChatChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebChatChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_chat_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebChatChatBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with a NullPointerException, since there is no lookup that
        // could report a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the web view itself. Both this cast and the one below throw
        // ClassCastException if the root is any other view type.
        SupportWebView webView = (SupportWebView) rootView;

        return new FragmentWebChatChatBinding((SupportWebView) rootView, webView);
    }
}
