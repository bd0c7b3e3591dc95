package com.topjohnwu.magisk.core.repository

/**
 * Only id is required; missing text fields default to empty, versionCode to -1, lastUpdate to 0,
 * and optional links or categories to null.
 */
data class OnlineModuleInfo(
    val id: String, // 모듈 id
    val name: String = "", // 모듈 name
    val version: String = "", // 모듈 버전
    val versionCode: Int = -1, // 모듈 versionCode
    val author: String = "", // 제작자
    val description: String = "", // 모듈 설명
    val lastUpdate: Long = 0, // 최종 업데이트 날짜
    val downloadUrl: String = "", // 모듈 다운로드 url
    val changelogUrl: String? = null, // 모듈 변경이력 url
    val license: String? = null, // 모듈 라이센스
    val homepage: String? = null, // 홈페이지 url
    val donate: String? = null, // 제작자 후원 url
    val support: String? = null, // 지원 url
    val category: String? = null, // 모듈 단일 카테고리
    val verified: Boolean = false, // 모듈 검증 여부
    val categories: List<String>? = null // 모듈 카테고리 목록
)
