// Stand-in for the RBAC service's scope: a cluster id.
package io.confluent.security.authorizer;

public class Scope {
    private final String clusterId;

    /**
     * Only one cluster id is kept; the real Scope holds a map of clusters and a path.
     */
    public Scope(String clusterId) {
        this.clusterId = clusterId;
    }

    @Override
    public String toString() {
        return clusterId;
    }
}
