/*
 * Routes configuration, flushes and events for one of several numbered protocol clients, chosen by
 * the protocol field. config serves a fixed set of named settings itself and passes every other
 * setting to the current protocol's client, creating that client and its listener on first use.
 * Number 5 and unknown numbers fall back to the base class. Client events enter through the notify
 * methods, which call the matching on methods, and these forward to the parent when it implements
 * ProtocolEvents. The handler also keeps a slash-separated current path that changeDirectory
 * updates from absolute or relative input.
 */
package GallaRa;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class ProtocolHandler extends ConfigurableComponent implements ProtocolEvents {
    /**
     * Timestamp patterns, ordered from three fractional-second digits down to none, then zone,
     * space-separated and day-name layouts.
     */
    public static final String[] DATE_FORMATS = new String[]{
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.fff'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.ff'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.S'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.f'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:sszzzz",
        "yyyy-MM-dd HH:mm:ss",
        "yyyyMMdd HH:mm:ss",
        "E, dd MMM yyyy HH:mm:ss z",
        "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'"
    };
    /**
     * When true, notifyTransfer calls markTransfer on the current client before forwarding the
     * event. It is read and written through the AllowTransferEventOnly setting.
     */
    private boolean transferEventOnly;
    /**
     * resetState sets it to yyyy-MM-dd'T'HH:mm:ss, and the DateFormat setting reads or replaces
     * it.
     */
    private TextBuffer dateFormat;
    /**
     * The IV and the key below are both exposed through getters and setters and through the
     * EncryptionIV and EncryptionKey settings, and resetState clears both.
     */
    private TextBuffer encryptionIv;
    private TextBuffer encryptionKey;
    /**
     * Defaults to true in resetState and can be changed through the IgnoreFileMaskCasing setting.
     */
    private boolean ignoreFileMaskCasing;
    private LocalStore store;
    /**
     * The NormalizedFileName setting reads entries by index and casts each one to RemoteFile, so
     * entries must be of that type.
     */
    private Vector fileNames;
    private boolean newVersionOnOverwrite;
    private long byteCount;
    /**
     * Each protocol number has one client slot. A slot starts null, is filled by the first config
     * call for its protocol and is cleared again by resetState. Protocol 3 uses googleDriveClient,
     * and protocol 8 uses transferProgressRelay.
     */
    private Protocol0Client protocol0Client;
    private Protocol1Client protocol1Client;
    private Protocol2Client protocol2Client;
    private GoogleDriveClient googleDriveClient;
    private Protocol4Client protocol4Client;
    private Protocol7Client protocol7Client;
    private BufferState bufferState;
    private TransferProgressRelay transferProgressRelay;
    private Protocol9Client protocol9Client;
    private Protocol10Client protocol10Client;
    private Protocol12Client protocol12Client;
    private Protocol6Client protocol6Client;
    private OutputStream outputStream;
    private Protocol11Client protocol11Client;
    private Protocol13Client protocol13Client;
    /**
     * Set only by setMode and reset to 0 by resetState.
     */
    private int mode;
    private Protocol14Client protocol14Client;
    private TransferState transferState;
    private ProtocolListener eventListener;
    /**
     * Stays null when the constructor's parent does not implement ProtocolEvents; in that case
     * every on method drops its event.
     */
    private ProtocolEvents parent;
    private boolean transferAllowed;
    /**
     * Protected, so subclasses can read it directly; the RecursiveDirList setting gets or sets it.
     */
    protected boolean recursiveDirList;
    /**
     * Stored with every backslash turned into a forward slash.
     */
    private TextBuffer remoteDirectory;
    /**
     * Always rebuilt from pathParts as a slash before each part, e.g. parts a and b give /a/b. The
     * root is the empty string, not /.
     */
    private TextBuffer currentPath;
    private StringList pathParts;
    /**
     * Any nonzero value makes checkNotBusy throw error 143, which stops changeDirectory.
     */
    private int busy;
    private InputStream inputStream;
    private int option;
    /**
     * Selects which client config, flushPending and notifyTransfer use. resetState sets it to 0,
     * and the NormalizedFileName setting works only when it is 3.
     */
    private int protocol;
    private TextBuffer directory;
    private TextBuffer fileNameBuffer;
    private TextBuffer scratchBuffer;
    /**
     * Takes its pattern from setFileMask and is cleared by resetState.
     */
    private MaskList fileMask;

    /**
     * Every buffer, list and state object is created before resetState runs, because resetState
     * calls clear, set or reset on each of them.
     */
    public ProtocolHandler(Object parent, Object context) {
        super(context);
        // Any other parent is ignored, leaving events with nowhere to go.
        if (parent instanceof ProtocolEvents) {
            this.parent = (ProtocolEvents) parent;
        }

        this.store = new LocalStore();
        this.fileNames = new Vector();
        this.directory = new TextBuffer();
        this.dateFormat = new TextBuffer();
        this.fileNameBuffer = new TextBuffer();
        this.encryptionIv = new TextBuffer();
        this.encryptionKey = new TextBuffer();
        this.fileMask = new MaskList();
        this.scratchBuffer = new TextBuffer();
        this.remoteDirectory = new TextBuffer();
        this.currentPath = new TextBuffer();
        this.pathParts = new StringList();
        this.bufferState = new BufferState();
        this.transferState = new TransferState();
        this.outputStream = null;
        this.inputStream = null;
        // Puts all flags, counters, paths and client slots in their default state, so a new
        // handler starts the same as a reset one.
        this.resetState();
    }

    /**
     * Restores defaults and drops every protocol client, so the next config call for a protocol
     * builds a fresh client and listener.
     */
    private void resetState() {
        this.transferEventOnly = false;
        this.busy = 0;
        this.outputStream = null;
        this.mode = 0;
        // File mask matching ignores case unless IgnoreFileMaskCasing is set to false.
        this.ignoreFileMaskCasing = true;
        this.newVersionOnOverwrite = false;
        this.transferAllowed = false;
        this.recursiveDirList = false;
        this.pathParts.clear();
        this.protocol = 0;
        this.byteCount = 0L;
        this.inputStream = null;
        this.option = 0;
        this.protocol0Client = null;
        this.protocol6Client = null;
        this.protocol11Client = null;
        this.protocol1Client = null;
        this.protocol12Client = null;
        this.transferProgressRelay = null;
        this.protocol2Client = null;
        this.googleDriveClient = null;
        this.protocol9Client = null;
        this.protocol10Client = null;
        this.protocol13Client = null;
        this.protocol14Client = null;
        this.protocol4Client = null;
        this.protocol7Client = null;
        this.store.reset();
        this.directory.clear();
        // The only field given a non-empty default here; the other buffers are cleared.
        this.dateFormat.set("yyyy-MM-dd'T'HH:mm:ss");
        this.fileNames.clear();
        this.fileNameBuffer.clear();
        this.encryptionIv.clear();
        this.encryptionKey.clear();
        this.fileMask.clear();
        this.scratchBuffer.clear();
        this.remoteDirectory.clear();
        this.currentPath.clear();
    }

    public void setDirectory(String dir) {
        this.directory.set(dir);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getEncryptionIV() {
        return this.encryptionIv.get();
    }

    public void setEncryptionIV(String value) {
        this.encryptionIv.set(value);
    }

    public String getEncryptionKey() {
        return this.encryptionKey.get();
    }

    public void setEncryptionKey(String value) {
        this.encryptionKey.set(value);
    }

    public void setFileMask(String mask) {
        this.fileMask.setPattern(mask);
    }

    public void setTransferAllowed(boolean allowed) {
        this.transferAllowed = allowed;
    }

    /**
     * For example, a\b\c is stored as a/b/c, so later code sees only forward slashes.
     */
    public void setRemoteDirectory(String dir) {
        this.remoteDirectory.set(dir);
        this.remoteDirectory.replace("\\", "/");
    }

    /**
     * Updates pathParts and currentPath from an absolute or relative path. Backslashes count as
     * slashes, and empty segments are dropped.
     */
    public void changeDirectory(String path) {
        TextBuffer target = new TextBuffer();
        // The busy check comes before any state changes, so a rejected call leaves the current
        // path as it was.
        this.checkNotBusy();
        target.set(path);
        target.replace("\\", "/");
        // An empty path or a lone slash returns to the root, leaving currentPath empty and
        // pathParts cleared.
        if (target.length() > 0 && !target.equalsText("/")) {
            StringList parts = new StringList();
            boolean absolute = target.startsWith("/");
            this.splitPath(target.get(), "/", parts);
            int i;
            // An absolute path replaces the whole part list with its own segments.
            if (absolute) {
                this.pathParts.clear();

                for (i = 0; i < parts.size(); ++i) {
                    this.pathParts.add(parts.get(i));
                }
            } else {
                // Relative segments apply one by one: . is skipped, .. drops the last part and any
                // other name is appended. For example, from /a/b, ../c/./d removes b, adds c,
                // skips the dot and adds d, giving /a/c/d.
                for (i = 0; i < parts.size(); ++i) {
                    if (compareText(".", parts.get(i)) != 0) {
                        if (compareText("..", parts.get(i)) == 0) {
                            // Going above the root throws error 604.
                            if (this.pathParts.size() <= 0) {
                                throw new WrappedIoException(604,
                                    "Cannot change to parent directory. The current directory is the root.");
                            }

                            this.pathParts.removeAt(this.pathParts.size() - 1);
                        } else {
                            this.pathParts.add(parts.get(i));
                        }
                    }
                }
            }

            // currentPath is rebuilt from scratch after pathParts changes, so the two stay in
            // step.
            this.currentPath.clear();

            for (i = 0; i < this.pathParts.size(); ++i) {
                this.currentPath.append("/");
                this.currentPath.append(this.pathParts.get(i));
            }
        } else {
            this.currentPath.set("");
            this.pathParts.clear();
        }
    }

    public void setListener(ProtocolListener listener) {
        this.eventListener = listener;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /**
     * Each named setting returns its current value as a string on a get, and on a set stores the
     * value and returns an empty string. Any name not listed here goes to the current protocol's
     * client.
     */
    @Override
    protected String config(ConfigRequest params) throws WrappedIoException {
        if (params.named("AllowTransferEventOnly")) {
            if (params.isGet()) {
                return this.transferEventOnly + "";
            } else {
                this.transferEventOnly = params.getBoolean();
                return "";
            }
        } else if (params.named("DateFormat")) {
            if (params.isGet()) {
                return this.dateFormat.get();
            } else {
                this.dateFormat.set(params.getValue());
                return "";
            }
        } else if (params.named("EncryptionIV")) {
            if (params.isGet()) {
                return this.getEncryptionIV();
            } else {
                this.setEncryptionIV(params.getValue());
                return "";
            }
        } else if (params.named("EncryptionKey")) {
            if (params.isGet()) {
                return this.getEncryptionKey();
            } else {
                this.setEncryptionKey(params.getValue());
                return "";
            }
        } else if (params.named("IgnoreFileMaskCasing")) {
            if (params.isGet()) {
                return this.ignoreFileMaskCasing + "";
            } else {
                this.ignoreFileMaskCasing = params.getBoolean();
                return "";
            }
        } else if (params.named("NewVersionOnOverwrite")) {
            if (params.isGet()) {
                // Unlike the other flags, which give true or false through string concatenation,
                // this one returns True or False with capitals.
                return this.newVersionOnOverwrite ? "True" : "False";
            } else {
                this.newVersionOnOverwrite = params.getBoolean();
                return "";
            }
        } else if (params.named("NormalizedFileName") && params.isGet()) {
            if (this.protocol != 3) {
                throw new WrappedIoException(601,
                    "NormalizedFileName can only be used with the GoogleDrive provider.");
            } else {
                int index = params.getIndex();
                // An index outside the list gives an empty string, e.g. with three names, index 3
                // or -1 returns empty.
                return index >= 0 && index < this.fileNames.size() ? ((RemoteFile) this.fileNames.get(index)).getNormalizedName() : "";
            }
        } else if (params.named("RecursiveDirList")) {
            if (params.isGet()) {
                return this.recursiveDirList + "";
            } else {
                this.recursiveDirList = params.getBoolean();
                return "";
            }
        } else {
            // The first request for a protocol creates its listener, passes it to the new client
            // and then attaches the client to the listener. The listener must exist before the
            // client's constructor runs, and the attach step gives the listener the client. Later
            // requests reuse that client.
            switch (this.protocol) {
                case 0:
                    if (this.protocol0Client == null) {
                        Protocol0Listener listener = new Protocol0Listener(this);
                        this.protocol0Client = new Protocol0Client(listener, this.owner);
                        listener.attach(this.protocol0Client);
                    }

                    return this.protocol0Client.config(params);
                case 1:
                    if (this.protocol1Client == null) {
                        Protocol1Listener listener = new Protocol1Listener(this);
                        this.protocol1Client = new Protocol1Client(listener, this.owner);
                        listener.attach(this.protocol1Client);
                    }

                    return this.protocol1Client.config(params);
                case 2:
                    if (this.protocol2Client == null) {
                        Protocol2Listener listener = new Protocol2Listener(this);
                        // Protocols 2, 3, 4, 9, 10, 13 and 14 also pass this handler to their
                        // clients as a third argument.
                        this.protocol2Client = new Protocol2Client(listener, this.owner, this);
                        listener.attach(this.protocol2Client);
                    }

                    return this.protocol2Client.config(params);
                case 3:
                    if (this.googleDriveClient == null) {
                        GoogleDriveListener listener = new GoogleDriveListener(this);
                        this.googleDriveClient = new GoogleDriveClient(listener, this.owner, this);
                        listener.attach(this.googleDriveClient);
                    }

                    return this.googleDriveClient.config(params);
                case 4:
                    if (this.protocol4Client == null) {
                        Protocol4Listener listener = new Protocol4Listener(this);
                        this.protocol4Client = new Protocol4Client(listener, this.owner, this);
                        listener.attach(this.protocol4Client);
                    }

                    return this.protocol4Client.config(params);
                case 5:
                // Protocol 5 and any unknown number have no client and use the base class
                // configuration.
                default:
                    return super.config(params);
                case 6:
                    if (this.protocol6Client == null) {
                        Protocol6Listener listener = new Protocol6Listener(this);
                        this.protocol6Client = new Protocol6Client(listener, this.owner);
                        listener.attach(this.protocol6Client);
                    }

                    return this.protocol6Client.config(params);
                case 7:
                    if (this.protocol7Client == null) {
                        Protocol7Listener listener = new Protocol7Listener(this);
                        this.protocol7Client = new Protocol7Client(listener, this.owner);
                        listener.attach(this.protocol7Client);
                    }

                    return this.protocol7Client.config(params);
                case 8:
                    // Protocol 8 stores its client in transferProgressRelay rather than a numbered
                    // field.
                    if (this.transferProgressRelay == null) {
                        Protocol8Listener listener = new Protocol8Listener(this);
                        this.transferProgressRelay = new TransferProgressRelay(listener, this.owner);
                        listener.attach(this.transferProgressRelay);
                    }

                    return this.transferProgressRelay.config(params);
                case 9:
                    if (this.protocol9Client == null) {
                        Protocol9Listener listener = new Protocol9Listener(this);
                        this.protocol9Client = new Protocol9Client(listener, this.owner, this);
                        listener.attach(this.protocol9Client);
                    }

                    return this.protocol9Client.config(params);
                case 10:
                    if (this.protocol10Client == null) {
                        Protocol10Listener listener = new Protocol10Listener(this);
                        this.protocol10Client = new Protocol10Client(listener, this.owner, this);
                        listener.attach(this.protocol10Client);
                    }

                    return this.protocol10Client.config(params);
                case 11:
                    if (this.protocol11Client == null) {
                        Protocol11Listener listener = new Protocol11Listener(this);
                        this.protocol11Client = new Protocol11Client(listener, this.owner);
                        listener.attach(this.protocol11Client);
                    }

                    return this.protocol11Client.config(params);
                case 12:
                    if (this.protocol12Client == null) {
                        Protocol12Listener listener = new Protocol12Listener(this);
                        this.protocol12Client = new Protocol12Client(listener, this.owner);
                        listener.attach(this.protocol12Client);
                    }

                    return this.protocol12Client.config(params);
                case 13:
                    if (this.protocol13Client == null) {
                        Protocol13Listener listener = new Protocol13Listener(this);
                        this.protocol13Client = new Protocol13Client(listener, this.owner, this);
                        listener.attach(this.protocol13Client);
                    }

                    return this.protocol13Client.config(params);
                case 14:
                    if (this.protocol14Client == null) {
                        Protocol14Listener listener = new Protocol14Listener(this);
                        this.protocol14Client = new Protocol14Client(listener, this.owner, this);
                        listener.attach(this.protocol14Client);
                    }

                    return this.protocol14Client.config(params);
            }
        }
    }

    /**
     * Flushes only the current protocol's client, and only if config has already created it. It
     * never creates a client, and it does nothing for protocol 5 or unknown numbers.
     */
    @Override
    public void flushPending() {
        switch (this.protocol) {
            case 0:
                if (this.protocol0Client != null) {
                    this.protocol0Client.flushPending();
                }
                break;
            case 1:
                if (this.protocol1Client != null) {
                    this.protocol1Client.flushPending();
                }
                break;
            case 2:
                if (this.protocol2Client != null) {
                    this.protocol2Client.flushPending();
                }
                break;
            case 3:
                if (this.googleDriveClient != null) {
                    this.googleDriveClient.flushPending();
                }
                break;
            case 4:
                if (this.protocol4Client != null) {
                    this.protocol4Client.flushPending();
                }
                break;
            case 5:
            default:
                break;
            case 6:
                if (this.protocol6Client != null) {
                    this.protocol6Client.flushPending();
                }
                break;
            case 7:
                if (this.protocol7Client != null) {
                    this.protocol7Client.flushPending();
                }
                break;
            case 8:
                if (this.transferProgressRelay != null) {
                    this.transferProgressRelay.flushPending();
                }
                break;
            case 9:
                if (this.protocol9Client != null) {
                    this.protocol9Client.flushPending();
                }
                break;
            case 10:
                if (this.protocol10Client != null) {
                    this.protocol10Client.flushPending();
                }
                break;
            case 11:
                if (this.protocol11Client != null) {
                    this.protocol11Client.flushPending();
                }
                break;
            case 12:
                if (this.protocol12Client != null) {
                    this.protocol12Client.flushPending();
                }
                break;
            case 13:
                if (this.protocol13Client != null) {
                    this.protocol13Client.flushPending();
                }
                break;
            case 14:
                if (this.protocol14Client != null) {
                    this.protocol14Client.flushPending();
                }
        }

    }

    /**
     * Guards operations that must not run while busy is nonzero.
     */
    private void checkNotBusy() {
        if (this.busy != 0) {
            throw new WrappedIoException(143, "Busy performing current action");
        }
    }

    /**
     * dest is cleared first. Pieces of length zero are skipped, so only non-empty names reach
     * dest.
     */
    private void splitPath(String path, String separator, StringList dest) {
        dest.clear();
        String[] parts = PropertyUtils.split(path, separator);

        for (int i = 0; i < parts.length; ++i) {
            if (parts[i].length() > 0) {
                dest.add(parts[i]);
            }
        }

    }

    /**
     * The notify methods give clients one entry point per event kind and simply call the matching
     * on method. Because the on methods are public and not final, a subclass that overrides one
     * changes what its notify method does.
     */
    public void notifyStatus(int eventId) {
        this.onStatus(eventId);
    }

    public void notifyMessage(int eventId, String arg) {
        this.onMessage(eventId, arg);
    }

    public void notifyDetail(int eventId, String arg1, String arg2) {
        this.onDetail(eventId, arg1, arg2);
    }

    public void notifyProgress(int eventId, long param1, long param2, int param3) {
        this.onProgress(eventId, param1, param2, param3);
    }

    public void notifyVerify(byte[] data, String param1, String param2, String param3, boolean[] param4) {
        this.onVerify(data, param1, param2, param3, param4);
    }

    public void notifyText(String text) {
        this.onLog(text);
    }

    public void notifyEnd(int eventId) {
        this.onEnd(eventId);
    }

    /**
     * With transferEventOnly set, markTransfer is called on the current protocol's client with no
     * null check, so that client must already exist through config. The event is then always
     * forwarded through onTransfer, whether or not the flag is set.
     */
    public void notifyTransfer(int eventId, long param1, int param2, byte[] data) {
        if (this.transferEventOnly) {
            switch (this.protocol) {
                case 0:
                    this.protocol0Client.markTransfer();
                    break;
                case 1:
                    this.protocol1Client.markTransfer();
                    break;
                case 2:
                    this.protocol2Client.markTransfer();
                    break;
                case 3:
                    this.googleDriveClient.markTransfer();
                    break;
                case 4:
                    this.protocol4Client.markTransfer();
                    break;
                case 5:
                default:
                    break;
                case 6:
                    this.protocol6Client.markTransfer();
                    break;
                case 7:
                    this.protocol7Client.markTransfer();
                    break;
                case 8:
                    this.transferProgressRelay.markTransfer();
                    break;
                case 9:
                    this.protocol9Client.markTransfer();
                    break;
                case 10:
                    this.protocol10Client.markTransfer();
                    break;
                case 11:
                    this.protocol11Client.markTransfer();
                    break;
                case 12:
                    this.protocol12Client.markTransfer();
                    break;
                case 13:
                    this.protocol13Client.markTransfer();
                    break;
                case 14:
                    this.protocol14Client.markTransfer();
            }
        }

        this.onTransfer(eventId, param1, param2, data);
    }

    /**
     * Each on method forwards unchanged to the parent captured in the constructor; with no parent
     * the event is silently dropped.
     */
    @Override
    public void onStatus(int eventId) {
        if (this.parent != null) {
            this.parent.onStatus(eventId);
        }

    }

    @Override
    public void onMessage(int eventId, String arg) {
        if (this.parent != null) {
            this.parent.onMessage(eventId, arg);
        }

    }

    @Override
    public void onDetail(int eventId, String arg1, String arg2) {
        if (this.parent != null) {
            this.parent.onDetail(eventId, arg1, arg2);
        }

    }

    @Override
    public void onProgress(int eventId, long param1, long param2, int param3) {
        if (this.parent != null) {
            this.parent.onProgress(eventId, param1, param2, param3);
        }

    }

    @Override
    public void onVerify(byte[] data, String param1, String param2, String param3, boolean[] param4) {
        if (this.parent != null) {
            this.parent.onVerify(data, param1, param2, param3, param4);
        }

    }

    @Override
    public void onLog(String text) {
        if (this.parent != null) {
            this.parent.onLog(text);
        }

    }

    @Override
    public void onEnd(int eventId) {
        if (this.parent != null) {
            this.parent.onEnd(eventId);
        }

    }

    @Override
    public void onTransfer(int eventId, long param1, int param2, byte[] data) {
        if (this.parent != null) {
            this.parent.onTransfer(eventId, param1, param2, data);
        }

    }
}
