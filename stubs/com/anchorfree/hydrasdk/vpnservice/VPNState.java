package com.anchorfree.hydrasdk.vpnservice;

/** Stand-in for the VPN SDK's connection states. */
public enum VPNState {
    IDLE, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, CONNECTING_VPN, CONNECTED, PAUSED
}
