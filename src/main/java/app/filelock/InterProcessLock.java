/*
 * Guards a name with a ReentrantLock shared by every instance of that name in this process, plus
 * an optional exclusive file lock that other processes also see. lock() takes the thread lock
 * first and the file lock only when asked; unlock() frees them in reverse order, so every lock()
 * needs an unlock() even when the file lock failed.
 */
package app.filelock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Named lock made of an in-process lock shared per name and an optional file lock visible to other processes. */
public final class InterProcessLock {
    /**
     * Maps each name to its shared thread lock; entries are never removed, and all access is
     * synchronized on the map.
     */
    public static final HashMap<String,Lock> LOCKS = new HashMap<>();
    public final File lockFile;
    public final Lock threadLock;
    public final boolean interProcess;
    public FileChannel channel;

    public InterProcessLock(String lockName, File lockDir, boolean isInterProcess) {
        interProcess = isInterProcess;
        // The name "db" gives lockDir/db.lck; with no directory the field stays null and
        // lock(true) gets no file lock.
        lockFile = lockDir != null ? new File(lockDir, lockName.concat(".lck")) : null;

        Lock tLock;
        synchronized (LOCKS) {
            tLock = LOCKS.get(lockName);
            if (tLock == null) {
                tLock = new ReentrantLock();
                LOCKS.put(lockName, tLock);
            }
        }
        threadLock = tLock;
    }

    public final void lock(boolean waitIfFailedToObtain) {
        threadLock.lock();
        // the file lock is only taken when the caller asks for it
        if (waitIfFailedToObtain) {
            File lockFile = this.lockFile;
            try {
                if (lockFile == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parent = lockFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(lockFile);
                FileChannel channel = fos.getChannel();
                try {
                    // Blocks while another process holds the lock; on failure the stream is closed
                    // and the outer catch leaves channel null, with the thread lock still held.
                    channel.lock();
                } catch (IOException e) {
                    fos.close();
                    throw e;
                }
                this.channel = channel;
            } catch (IOException e) {
                this.channel = null;
            }
        }
    }

    public final void unlock() {
        try {
            FileChannel channel = this.channel;
            if (channel != null) {
                channel.close();
            }
        } catch (IOException e) {}
        threadLock.unlock();
    }
}
