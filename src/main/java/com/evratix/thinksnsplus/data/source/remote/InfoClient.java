package com.evratix.thinksnsplus.data.source.remote;

/**
 * No repository of this version calls this part of the API; ServiceManager still holds the client.
 */
public interface InfoClient {
}
