package com.meldatra.tmyl.comm;

import java.util.Collections;
import java.util.List;

/**
 * The app's own accounts (customer service): no profile card, no pre-send checks.
 */
public class OfficialAccounts {
    public static final String SERVICE_ID = "50000";
    /**
     * An immutable list holding only the service account.
     */
    public static final List<String> IDS = Collections.singletonList(SERVICE_ID);
}
