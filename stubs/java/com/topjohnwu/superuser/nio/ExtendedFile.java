// Stands in for the root shell library's ExtendedFile (not on any registry), written from its
// callers in app.ui.module.ModuleCard (.b() = newInputStream, LocalModule.base.a(name) =
// getChildFile): a File read directly as the current user (root here).
package com.topjohnwu.superuser.nio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExtendedFile extends File {

    public ExtendedFile(String pathname) {
        super(pathname);
    }

    public ExtendedFile getChildFile(String name) {
        return new ExtendedFile(new File(this, name).getPath());
    }

    public InputStream newInputStream() throws IOException {
        return new FileInputStream(this);
    }
}
