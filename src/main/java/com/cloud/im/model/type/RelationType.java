/*
 * Relation of a record's conversation; NORMAL is the only value.
 */
package com.cloud.im.model.type;

public enum RelationType {
    NORMAL
}
