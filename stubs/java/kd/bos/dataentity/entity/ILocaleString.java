// Stand-in for the platform's multi-language text type; no member of it is called here.
package kd.bos.dataentity.entity;

public interface ILocaleString {
}
