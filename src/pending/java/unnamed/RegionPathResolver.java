/*
 * Maps a gateway's route policy to a server path key and returns the options' string for that key,
 * or null for any other policy.
 */
package unnamed;

public final class RegionPathResolver implements GatewayPathRegistry.PathProvider {
    @Override
    public final String getServerPath(GatewayOptions region) {
        String path;

        // A null route policy throws NullPointerException at this first equals call.
        if (region.getRoutePolicy().equals(RoutePolicy.TYPE_1)) {
            path = "/agcgw_all/CN";
        } else if (region.getRoutePolicy().equals(RoutePolicy.TYPE_3)) {
            path = "/agcgw_all/RU";
        } else if (region.getRoutePolicy().equals(RoutePolicy.TYPE_2)) {
            path = "/agcgw_all/DE";
        } else if (region.getRoutePolicy().equals(RoutePolicy.TYPE_4)) {
            path = "/agcgw_all/SG";
        } else {
            return null;
        }

        return region.getString(path);
    }
}
