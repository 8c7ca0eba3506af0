// Stand-in for the RBAC service and its REST client: allows the grants in rbac.grants.
package io.confluent.security.auth.client;

import io.confluent.security.authorizer.Action;
import io.confluent.security.authorizer.AuthorizeResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.kafka.common.security.auth.KafkaPrincipal;

public class RestAuthorizer {
    private List<String> grants = List.of();

    public void configure(Map<String, ?> configs) {
        // Grants are split on commas without trimming, so a space after a comma breaks the match;
        // the real client is set up to call the RBAC service instead.
        grants = List.of(Objects.toString(configs.get("rbac.grants"), "").split(","));
    }

    public List<AuthorizeResult> authorize(KafkaPrincipal principal, String host, List<Action> actions) {
        return actions.stream()
                .map(action -> grants.contains(principal + " " + action) ? AuthorizeResult.ALLOWED : AuthorizeResult.DENIED)
                .collect(Collectors.toList());
    }

    public void close() throws IOException {
        // Closing only drops the grants, so every later check is denied.
        grants = List.of();
    }
}
