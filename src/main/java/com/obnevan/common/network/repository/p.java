package com.obnevan.common.network.repository;

/** The first commit's short name for MLRepository (requestMLNotice and requestMLUserInfo). */
public class p extends MLRepository {
}
