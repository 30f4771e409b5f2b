package app.pririra.support;

import android.annotation.SuppressLint;

import com.pririra.service.PririRaServiceStart;

/**
 * 서비스 시작을 담당하는 싱글톤 인스턴스를 관리하는 홀더 클래스입니다.
 */
public class ServiceStartHolder {

    // PririRaServiceStart 인스턴스
    @SuppressLint("StaticFieldLeak")
    private static final PririRaServiceStart serviceStart = new PririRaServiceStart();

    // 유틸리티 클래스 인스턴스 생성 방지
    private ServiceStartHolder() {
    }

    /**
     * PririRaServiceStart의 싱글톤 인스턴스를 반환합니다.
     *
     * @return PririRaServiceStart 인스턴스
     */
    public static PririRaServiceStart getInstance() {
        return serviceStart;
    }
}
