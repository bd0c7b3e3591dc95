// Stands in for the root shell library's FileSystemManager (not on any registry), written from its
// caller app.ui.module.ModuleCard (RootUtils.fs.a(path), R8 name of getFile): the file system as
// seen by the current user (root here).
package com.topjohnwu.superuser.nio;

public class FileSystemManager {
    private static final FileSystemManager LOCAL = new FileSystemManager();

    protected FileSystemManager() {
    }

    public static FileSystemManager getLocal() {
        return LOCAL;
    }

    public ExtendedFile getFile(String path) {
        return new ExtendedFile(path);
    }
}
