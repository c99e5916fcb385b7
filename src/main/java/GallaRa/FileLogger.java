package GallaRa;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.LocalDateTime;

/**
 * Appends log lines to the Logfile setting's file; a line is written when its level is at most
 * the Verbosity setting. Without a Logfile nothing is written.
 */
public class FileLogger {
    private final String file;
    private final int verbosity;

    public FileLogger(String file, int verbosity) {
        // An empty Logfile counts as none, so nothing is written.
        this.file = PropertyUtils.isEmpty(file) ? null : file;
        this.verbosity = verbosity;
    }

    public synchronized void log(int level, LogCategory category, String message) {
        // A higher level means more detail: with Verbosity 2, levels 0 to 2 are written.
        if (file == null || level > verbosity) return;
        // The file is opened in append mode and closed for each line. synchronized keeps this
        // logger's lines from interleaving.
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(LocalDateTime.now() + " [" + category + "] " + message);
        } catch (IOException e) {
            // A log that cannot be written must not fail the statement being logged.
        }
    }
}
