package ui.flash;

/**
 * type selects the MIME filter given to the launcher. Type 0 also allows any type, and the default
 * passes null.
 */
public final class RouteContent implements f9.a_2 {
    public final int type;
    public final c.i_2 $fileLauncher;

    public RouteContent(c.i_2 fileLauncher, int type) {
        this.type = type;
        this.$fileLauncher = fileLauncher;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                String[] mimeTypes = {"application/zip", "*/*"};
                this.$fileLauncher.a(mimeTypes);
                break;
            }
            case 1:
                // Type 1 passes a single string rather than an array.
                this.$fileLauncher.a("application/zip");
                break;
            case 2: {
                String[] mimeTypes = {"application/zip"};
                this.$fileLauncher.a(mimeTypes);
                break;
            }
            case 3: {
                String[] mimeTypes = {"application/zip"};
                this.$fileLauncher.a(mimeTypes);
                break;
            }
            default:
                this.$fileLauncher.a(null);
                break;
        }
        return r8.x_2.a;
    }
}
