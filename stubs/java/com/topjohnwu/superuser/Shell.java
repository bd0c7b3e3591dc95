// Stands in for the root shell library's Shell (not on any registry), written from its callers:
// Shell.cmd(...).exec(), Job.to(out, err), Result.getOut/getErr/getCode/isSuccess,
// Shell.EXECUTOR, Shell.Builder (flags, build) and close().
// Each job runs its commands for real, in order, in one `sh` process as the current user.
package com.topjohnwu.superuser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Shell implements Closeable {

    /** Run the shell in the global mount namespace. */
    public static final int FLAG_MOUNT_MASTER = 2;

    /** Background executor for shell work. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shell-executor");
        t.setDaemon(true);
        return t;
    });

    Shell() {
    }

    /** Creates a job holding the given commands; nothing runs before {@link Job#exec()}. */
    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    /** Each job starts and ends its own process, so the shell holds nothing open. */
    @Override
    public void close() {
    }

    public static class Builder {
        private int flags;

        public Builder() {
        }

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        /** There is one mount namespace here, so FLAG_MOUNT_MASTER changes nothing. */
        public Shell build() {
            return new Shell();
        }
    }

    public static class Job {
        private final List<String> commands;
        private List<String> out;
        private List<String> err;

        Job(String... commands) {
            this.commands = new ArrayList<>(Arrays.asList(commands));
        }

        /**
         * Output lines go to {@code out} and error lines to {@code err} as they arrive. The lists
         * are taken untyped because the callers pass raw CallbackList subclasses.
         */
        @SuppressWarnings("unchecked")
        public Job to(List<?> out, List<?> err) {
            this.out = (List<String>) out;
            this.err = (List<String>) err;
            return this;
        }

        /** Runs all commands in one shell, in order, and waits for it to end. */
        public Result exec() {
            List<String> outList = out != null ? out : new ArrayList<>();
            List<String> errList = err != null ? err : new ArrayList<>();
            int code;
            try {
                ProcessBuilder pb = new ProcessBuilder("sh", "-c", String.join("\n", commands));
                Map<String, String> env = pb.environment();
                String bin = stubBin();
                if (bin != null) {
                    String path = env.get("PATH");
                    env.put("PATH", path == null || path.isEmpty() ? bin : bin + File.pathSeparator + path);
                }
                String root = setting("magisk.stub.root", "MAGISK_STUB_ROOT");
                if (root != null) {
                    env.put("MAGISK_STUB_ROOT", root);
                }
                Process process = pb.start();
                process.getOutputStream().close();
                Thread errReader = new Thread(() -> readLines(process.getErrorStream(), errList), "shell-stderr");
                errReader.start();
                readLines(process.getInputStream(), outList);
                code = process.waitFor();
                errReader.join();
            } catch (IOException e) {
                errList.add(String.valueOf(e.getMessage()));
                code = 1;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                code = 1;
            }
            return new Result(outList, errList, code);
        }

        private static void readLines(InputStream stream, List<String> lines) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    synchronized (lines) {
                        lines.add(line);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    public static class Result {
        private final List<String> out;
        private final List<String> err;
        private final int code;

        Result(List<String> out, List<String> err, int code) {
            this.out = out;
            this.err = err;
            this.code = code;
        }

        public List<String> getOut() {
            return out;
        }

        public List<String> getErr() {
            return err;
        }

        public int getCode() {
            return code;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }

    /** Directory of the stand-in device tools, put first on the shell's PATH. */
    static String stubBin() {
        String bin = setting("magisk.stub.bin", "MAGISK_STUB_BIN");
        if (bin != null) {
            return bin;
        }
        File dir = new File(System.getProperty("user.dir"), "stubs/bin");
        return dir.isDirectory() ? dir.getAbsolutePath() : null;
    }

    private static String setting(String property, String variable) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(variable);
        }
        return value == null || value.isEmpty() ? null : value;
    }
}
