// Stand-in for the anet network SDK's server environment (anet.channel.entity.ENV).
package anet.channel.entity;

public enum ENV { ONLINE, PREPARE, TEST }
