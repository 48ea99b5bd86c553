// Stand-in for the Presage ad SDK's "PresageVideo" page interface: no player runs here, so it
// offers the page nothing.
package io.presage.activities;

class d {

    d(VideoAdActivity activity) {
    }
}
