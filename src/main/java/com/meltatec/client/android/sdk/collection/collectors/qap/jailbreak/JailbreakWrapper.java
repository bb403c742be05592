package com.meltatec.client.android.sdk.collection.collectors.qap.jailbreak;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Looks up the su binary on the OS through the {@code which} command.
 */
public final class JailbreakWrapper {
    private Process process;

    /**
     * Runs {@code which} for the given command name.
     * @param command The command name to look up.
     * @return The started process instance.
     */
    public Process getProcessBySU(String command) throws IOException {
        // The array form runs which directly without a shell and passes command as one argument.
        // Throws IOException if the process cannot start.
        return Runtime.getRuntime().exec(new String[] { "which", command });
    }

    /**
     * Tries reading the process' first line of input stream.
     * @return The first line in the buffer, {@code null} if the stream is empty.
     */
    public String getBufferLines() throws IOException {
        final String superUserCommandName = "su";

        // Kept in the field so destroyProcess can end it. A second call replaces it and leaves the
        // earlier process unreachable.
        process = getProcessBySU(superUserCommandName);
        BufferedReader bufferedReader;

        bufferedReader = new BufferedReader(new InputStreamReader((process != null) ?
                process.getInputStream() :
                null));

        // Blocks until which prints a line or closes its output.
        return bufferedReader.readLine();
    }

    /**
     * Tries destroying the process instance.
     */
    public void destroyProcess() {
        if (process != null) {
            process.destroy();
        }
    }

    /* GETTERS & SETTERS */
    public Process getProcess() {
        return this.process;
    }

    public void setProcess(Process process) {
        this.process = process;
    }

}
