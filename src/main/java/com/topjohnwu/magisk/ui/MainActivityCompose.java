package com.topjohnwu.magisk.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose2.MainActivityComposeKt;
import app.ui.compose2.OnCreateContent;

/**
 * The launcher activity. Its content is OnCreateContent kind 0, which wraps the app in the theme.
 * uninstallPending turns true once the start-up checks have run, and the app is shown from then on.
 */
public class MainActivityCompose extends ComponentActivity {
    public static int flags;

    public final MutableState<Boolean> uninstallPending = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> stubChecked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityComposeKt.launchKey = System.currentTimeMillis();
        ComponentActivityKt.setContent(this, null,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1309607965, true, new OnCreateContent(this, 0)));
    }
}
