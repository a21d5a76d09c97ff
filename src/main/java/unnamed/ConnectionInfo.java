/*
 * Plain mutable holder for a connection's type, host, path, user and token.
 */
package unnamed;

public final class ConnectionInfo {
   public byte type;
   public String host;
   public String path;
   public String user;
   public String token;
}
