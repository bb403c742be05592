package com.welriren.mobilebanking.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriren.mobilebanking.model.accounts.AccountKey;

import java.io.Serializable;

/* Placeholder until its part brings the real class in (see build/prepare.py): a copy of the real one. */
public class Beneficiary  implements Serializable
{

    @SerializedName("AccountKey")
    @Expose
    private AccountKey AccountKey;
    @SerializedName("AccountNickName")
    @Expose
    private String AccountNickName;
    /**
     * Boxed, so it is null when the key is missing, and unboxing it to int would then throw.
     */
    @SerializedName("AgentId")
    @Expose
    private Integer AgentId;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a string, a number, a map, a list
     * or null. Callers must check the runtime type before use.
     */
    @SerializedName("Name")
    @Expose
    private Object Name;

    public AccountKey getAccountKey() {
        return AccountKey;
    }

    public String getAccountNickName() {
        return AccountNickName;
    }

    public Integer getAgentId() {
        return AgentId;
    }

    public Object getName() {
        return Name;
    }

    public void setAccountKey(AccountKey accountKey) {
        AccountKey = accountKey;
    }

    public void setAccountNickName(String accountNickName) {
        AccountNickName = accountNickName;
    }

    public void setAgentId(Integer agentId) {
        AgentId = agentId;
    }

    public void setName(Object name) {
        Name = name;
    }
}
