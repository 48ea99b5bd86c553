// Stand-in for the Presage ad SDK's video show types.
package io.presage.activities;

public enum c {
    DIRECT, AUTO, MANUAL
}
