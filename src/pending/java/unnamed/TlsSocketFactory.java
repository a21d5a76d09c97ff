/*
 * Creates TLS sockets from an SSLContext that has one custom X509 trust manager, and narrows each
 * new socket's cipher suites. The address-based overloads all funnel into createSocket(String,
 * int). That method and the layered overload each open a socket through the context's factory and
 * apply TlsUtils' default protocols. They then keep only the enabled suites found in the preferred
 * list, or, if none are found, drop the suites containing a fallback marker. Because createSocket
 * needs the context, only the constructor that takes a trust manager yields a working factory.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {
    public volatile static TlsSocketFactory instance = null;
    
    public SSLContext sslContext = null;
    /**
     * Copy of the suites enabled on the most recent SSLSocket. It stays null until the first
     * SSLSocket is made.
     */
    public String[] selectedCipherSuites;
    public Context context;

    public TlsSocketFactory(CertTrustManager certTrustManager) throws NoSuchAlgorithmException, KeyManagementException, IllegalArgumentException {
        X509TrustManager[] trustManagers = new X509TrustManager[]{certTrustManager};
        sslContext = TlsUtils.createSslContext();
        // The given trust manager is the only one used. The null key managers and null
        // SecureRandom leave those choices to the installed providers' defaults.
        sslContext.init(null, trustManagers, null);
    }

    /**
     * Leaves sslContext null. Every createSocket call dereferences it, so it must be assigned
     * before sockets can be made.
     */
    public TlsSocketFactory() {
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // Connects using the literal IP string from getHostAddress, so no host name is passed on.
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress clientAddress, int clientPort) throws IOException, UnknownHostException {
        // clientAddress and clientPort are ignored, so the socket is not bound to them.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress clientAddress, int clientPort) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        DeviceUtils.logInfo("\u0961", "createSocket s host port autoClose");
        // Wraps the existing socket with the context's factory. autoClose decides whether closing
        // the TLS socket also closes the underlying socket.
        Socket ns = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // A result that is not an SSLSocket is returned untouched, and selectedCipherSuites keeps
        // its previous value.
        if (ns instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) ns;
            DeviceUtils.logInfo("\u0961", "set default protocols");
            TlsUtils.applyDefaultProtocols(sslSocket);
            DeviceUtils.logInfo("\u0961", "set default cipher suites");
            // filter preferred cipher suites
            String[] enabledSuites = sslSocket.getEnabledCipherSuites();
            List<String> preferredSuites = new ArrayList<>();
            List<String> preferredTlsCipherSuites = Arrays.asList(TlsUtils.PREFERRED_CIPHER_SUITES);
            for (String cipher : enabledSuites) {
                // Upper-casing with Locale.ENGLISH keeps locale rules, such as the Turkish dotless
                // i, from changing the match. Because contains does exact matching, entries in
                // PREFERRED_CIPHER_SUITES must be upper case themselves.
                if (preferredTlsCipherSuites.contains(cipher.toUpperCase(Locale.ENGLISH))) {
                    preferredSuites.add(cipher);
                }
            }

            // fallback if no preferred cipher suites were found
            if (!preferredSuites.isEmpty()) {
                // using the preferred suites
                String[] tempArray = new String[preferredSuites.size()];
                enabledSuites = preferredSuites.toArray(tempArray);
                sslSocket.setEnabledCipherSuites(enabledSuites);
            } else {
                // using enabled suites that contain none of the first 16 fallback markers
                List<String> fallbackSuites = new ArrayList<>();
                // Reads the same list as before, since nothing has been set on the socket on this
                // path.
                enabledSuites = sslSocket.getEnabledCipherSuites();
                for (String cipher : enabledSuites) {
                    String upperCaseCipher = cipher.toUpperCase(Locale.ENGLISH);
                    boolean add = true;
                    for (int i = 0; i < 16; i++) {
                        // A case-insensitive substring hit on any one marker excludes the suite.
                        if (upperCaseCipher.contains(TlsUtils.FALLBACK_CIPHER_MARKERS[i].toUpperCase(Locale.ENGLISH))) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        fallbackSuites.add(cipher);
                    }
                }
                // If every suite is excluded, nothing is set and the socket keeps its own enabled
                // suites.
                if (!fallbackSuites.isEmpty()) {
                    String[] tempArray = new String[fallbackSuites.size()];
                    enabledSuites = fallbackSuites.toArray(tempArray);
                    sslSocket.setEnabledCipherSuites(enabledSuites);
                }
            }
            this.selectedCipherSuites = sslSocket.getEnabledCipherSuites().clone();
        }
        return ns;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Always returns an empty array, whatever the context supports.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        if (this.selectedCipherSuites != null) {
            // Returns the stored array itself, so a caller that changes it changes what later
            // callers see.
            return this.selectedCipherSuites;
        }
        return new String[0];
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        DeviceUtils.logInfo("\u0961", "createSocket: host , port");
        // Opens a new connection through the context's factory, then repeats the layered
        // overload's protocol and cipher steps line for line, so the two copies must be changed
        // together.
        Socket ns = sslContext.getSocketFactory().createSocket(host, port);
        if (ns instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) ns;
            DeviceUtils.logInfo("\u0961", "set default protocols");
            TlsUtils.applyDefaultProtocols(sslSocket);
            DeviceUtils.logInfo("\u0961", "set default cipher suites");
            // filter preferred cipher suites
            String[] enabledSuites = sslSocket.getEnabledCipherSuites();
            List<String> preferredSuites = new ArrayList<>();
            List<String> preferredTlsCipherSuites = Arrays.asList(TlsUtils.PREFERRED_CIPHER_SUITES);
            for (String cipher : enabledSuites) {
                if (preferredTlsCipherSuites.contains(cipher.toUpperCase(Locale.ENGLISH))) {
                    preferredSuites.add(cipher);
                }
            }

            // fallback if no preferred cipher suites were found
            if (!preferredSuites.isEmpty()) {
                // using the preferred suites
                String[] tempArray = new String[preferredSuites.size()];
                enabledSuites = preferredSuites.toArray(tempArray);
                sslSocket.setEnabledCipherSuites(enabledSuites);
            } else {
                // using enabled suites that contain none of the first 16 fallback markers
                List<String> fallbackSuites = new ArrayList<>();
                enabledSuites = sslSocket.getEnabledCipherSuites();
                for (String cipher : enabledSuites) {
                    String upperCaseCipher = cipher.toUpperCase(Locale.ENGLISH);
                    boolean add = true;
                    for (int i = 0; i < 16; i++) {
                        if (upperCaseCipher.contains(TlsUtils.FALLBACK_CIPHER_MARKERS[i].toUpperCase(Locale.ENGLISH))) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        fallbackSuites.add(cipher);
                    }
                }
                if (!fallbackSuites.isEmpty()) {
                    String[] tempArray = new String[fallbackSuites.size()];
                    enabledSuites = fallbackSuites.toArray(tempArray);
                    sslSocket.setEnabledCipherSuites(enabledSuites);
                }
            }
            this.selectedCipherSuites = sslSocket.getEnabledCipherSuites().clone();
        }
        return ns;
    }
}
