package app.pririra.support;

import org.apache.commons.lang3.builder.ToStringStyle;

import unnamed.Re0;

/**
 * {@link ToStringStyle} 에서 Short Class Name을 표시하고,
 * 필드 구분 기호 앞에 {@link Re0#M} 를 붙인 스타일.
 */
public final class ShortClassNameStyle extends ToStringStyle {

    /** 버전 ID. */
    private static final long serialVersionUID = 1L;

    /**
     * ShortClassNameStyle을 생성합니다.
     */
    public ShortClassNameStyle() {
        // Short Class Name 사용
        setUseShortClassName(true);
        // 인스턴스별 Identity Hash Code 미사용
        setUseIdentityHashCode(false);

        // 내용 시작/끝과 필드 구분 기호 설정
        setContentStart(StringDecoder.decode(""));
        setFieldSeparator(Re0.M + StringDecoder.decode(""));
        setFieldSeparatorAtStart(true);
        setContentEnd(Re0.M + StringDecoder.decode(""));
    }
}
