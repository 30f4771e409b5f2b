package com.obnevan.main.vo

// [KO] 전체보기 아이템 데이터 클래스.
// [EN] Data class for "See All" list item.
data class SeeAllItem(
    // [KO] 이미지 URL.
    // [EN] Image URL.
    val img : String,
    // [KO] 제목 텍스트.
    // [EN] Title text.
    val title : String,
    // [KO] 내용/설명 텍스트.
    // [EN] Content/description text.
    val content : String,
    // [KO] 클릭 시 이동 URL.
    // [EN] Click target URL.
    val dispUrl : String,
    // [KO] 배경색 값.
    // [EN] Background color.
    val bgClr : String,
    // [KO] 광고 노출 여부.
    // [EN] Ad exposure flag.
    val adExpsYn: String,
    // [KO] GA 카테고리.
    // [EN] GA category.
    val gaCategory: String,
    // [KO] GA 액션.
    // [EN] GA action.
    val gaAction: String,
    // [KO] GA 라벨.
    // [EN] GA label.
    val gaLabel: String,
)
