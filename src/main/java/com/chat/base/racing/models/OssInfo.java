/*
 * A bean tree with getter and setter pairs. idExist is a primitive boolean that starts false,
 * while ban is a boxed Boolean that stays null until it is set, so callers must tell null apart
 * from false.
 */
package com.chat.base.racing.models;

import java.util.List;

/**
 * The node-info file of a server ID: whether the ID exists, whether it is banned, and its API
 * (http) and IM (tcp) nodes.
 */
public class OssInfo {
    private boolean idExist;
    private Boolean ban;
    private EndpointsDTO endpoints;

    public boolean isIdExist() {
        return idExist;
    }

    public void setIdExist(boolean idExist) {
        this.idExist = idExist;
    }

    /**
     * May return null; unboxing the result straight into a boolean throws NullPointerException.
     */
    public Boolean getBan() {
        return ban;
    }

    public void setBan(Boolean ban) {
        this.ban = ban;
    }

    public EndpointsDTO getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(EndpointsDTO endpoints) {
        this.endpoints = endpoints;
    }

    /** The API and IM nodes of a server ID. */
    public static class EndpointsDTO {
        /**
         * Either list may be null. Both lists are stored and returned exactly as given, not
         * copied.
         */
        private List<NodeInfo> http;
        private List<NodeInfo> tcp;

        public List<NodeInfo> getHttp() {
            return http;
        }

        public void setHttp(List<NodeInfo> http) {
            this.http = http;
        }

        public List<NodeInfo> getTcp() {
            return tcp;
        }

        public void setTcp(List<NodeInfo> tcp) {
            this.tcp = tcp;
        }

        /** One node: an http base address or a tcp "host:port". */
        public static class NodeInfo {
            /**
             * The only field. The same type is used for both lists, so the format of ip depends on
             * which list holds the node.
             */
            private String ip;

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }
        }
    }
}
