// Stand-in for the obsessive library's EventCenter: the type of the event handed to onEventComming, which the app
// only names.
package com.github.obsessive.library.eventbus;

public class EventCenter {
}
