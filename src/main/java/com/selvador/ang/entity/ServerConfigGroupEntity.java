/*
 * Models a server group and its entries for Gson: a named, expandable group owning a list of
 * ServerConfigItemEntity. Each entry carries display data, a VIP flag and an optional V2rayConfig.
 * Its helpers read outbound tags and the proxy server address from that config.
 */
package com.selvador.ang.entity;

import com.selvador.ang.dto.V2rayConfig;
import com.selvador.ang.util.Utils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Server group read by field name through the SerializedName annotations; list carries no
 * annotation, so it binds under its own field name.
 */
public class ServerConfigGroupEntity {
    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("is_expand")
    private boolean isExpand;

    @SerializedName("icon")
    private String icon;

    /**
     * With no annotation, Gson reads this from the JSON key "list".
     */
    private List<ServerConfigItemEntity> list;


    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public List<ServerConfigItemEntity> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setList(List<ServerConfigItemEntity> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }


    public static class ServerConfigItemEntity {

        /**
         * Starts false, so an entry without an ignore_own key counts as not ignored.
         */
        @SerializedName("ignore_own")
        private boolean ignoreOwn = false;
        @SerializedName("item_name")
        private String name;
        @SerializedName("item_icon")
        private String icon;
        @SerializedName("item_desc")
        private String desc;
        @SerializedName("item_uuid")
        private String uuid;
        @SerializedName("item_ip")
        private String ip;
        @SerializedName("item_vmess")
        private String vmess;
        /**
         * Kept as an int from the JSON is_vip key; isVip turns it into a boolean.
         */
        @SerializedName("is_vip")
        private int vip_status;

        /**
         * No annotation: Gson binds it under the key "v2rayConfig", otherwise it is set through
         * setV2rayConfig.
         */
        private V2rayConfig v2rayConfig;


        /**
         * Needs v2rayConfig set, since it is read without a null check; a null outbounds list
         * gives an empty result. Tags are copied in outbound order, nulls included.
         */
        public List<String> getAllOutboundTags() {
            ArrayList<V2rayConfig.OutboundBean> outboundBeanList = v2rayConfig.getOutbounds();
            ArrayList<String> retList = new ArrayList<>();
            if (outboundBeanList != null) {
                for (int i = 0, size = outboundBeanList.size(); i < size; i++) {
                    retList.add(outboundBeanList.get(i).getTag());
                }
            }
            return retList;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getIp() {
            return ip;
        }

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }

        public V2rayConfig getV2rayConfig() {
            return v2rayConfig;
        }

        /**
         * Formats the proxy outbound as host:port, with missing parts left as "" and 0. For
         * example, "example.com" with 443 gives "example.com:443". If Utils reports an IPv6
         * address, such as "::1", the result is "[::1]:443". With no config at all it is ":0".
         */
        public String getV2rayPointDomainAndPort() {
            String domain = "";
            Integer port = 0;
            if (this.v2rayConfig != null && this.v2rayConfig.getProxyOutbound() != null) {
                if (this.v2rayConfig.getProxyOutbound().getServerAddress() != null)
                    domain = this.v2rayConfig.getProxyOutbound().getServerAddress();
                if (this.v2rayConfig.getProxyOutbound().getServerPort() != null)
                    port = this.v2rayConfig.getProxyOutbound().getServerPort();
            }
            if (Utils.INSTANCE.isIpv6Address(domain))
                return String.format("[%s]:%s", domain, port);
            return String.format("%s:%s", domain, port);
        }

        public String getVmess() {
            return vmess;
        }

        public boolean isIgnoreOwn() {
            return ignoreOwn;
        }

        public boolean isVip() {
            // True only when is_vip is exactly 1; 0, 2 or a missing key give false.
            return vip_status == 1 ? true : false;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIgnoreOwn(boolean ignoreOwn) {
            this.ignoreOwn = ignoreOwn;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setV2rayConfig(V2rayConfig v2rayConfig) {
            this.v2rayConfig = v2rayConfig;
        }

        public void setVmess(String vmess) {
            this.vmess = vmess;
        }
    }
}
