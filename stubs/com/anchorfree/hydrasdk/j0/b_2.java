package com.anchorfree.hydrasdk.j0;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/** Stand-in for the VPN SDK's callback: a(T) on success, a(HydraException) on failure. */
public interface b_2<T> {
    void a(T result);

    void a(HydraException e);
}
