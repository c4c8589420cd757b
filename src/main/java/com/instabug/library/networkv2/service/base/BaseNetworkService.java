package com.instabug.library.networkv2.service.base;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;

/**
 * Holds the network manager, parameters and callback that a service needs; all three are set once
 * in the constructor.
 */
public abstract class BaseNetworkService {

    private final ServiceParams params;
    private final Request.ResponseCallback callback;
    private final NetworkManager networkManager;

    /**
     * Initialize the network service by providing required fields
     *
     * @param networkManager responsible for executing {@link Request}
     * @param params         the service parameters
     * @param callback       the callback receiving the request results
     */
    protected BaseNetworkService(NetworkManager networkManager,
                                 ServiceParams params,
                                 Request.ResponseCallback callback) {
        this.networkManager = networkManager;
        this.params = params;
        this.callback = callback;
    }

    public Request.ResponseCallback getCallback() {
        return callback;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }
}
