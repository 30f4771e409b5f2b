/*
 * Supplies the Korean wording for an offer-list screen by assigning, in one constructor, inherited
 * LocalizedStrings fields: button captions, guide and prompt sentences, error messages,
 * campaign-type labels, consent text and a policy address. Several values are templates with
 * positional slots like {0} and {1}, or named tokens, which are left unfilled here. Once every
 * text is set, the constructor builds an OfferActionHandler around this object and stores it in
 * formatter.
 */
package unnamed;

/**
 * Declares no fields or methods of its own; all its state is the inherited fields that the
 * constructor assigns.
 */
public class OfferMessageStrings extends LocalizedStrings {

	// Korean texts; every field is declared in LocalizedStrings and only assigned here
	public OfferMessageStrings() {
		confirmText = 									"확인";
		cancelText = 									"취소";
		closeText = 									"닫기";
		exitText = 										"종료";
		moveText =										"이동";
		rewardedText =									"지급완료";
		viewDescriptionText = 							"설명보기";
		goText =										"이동";
		installAppText =								"앱 설치하기";
		runAppText =									"앱 실행";
		watchVideoText =								"동영상 시청";
		checkInstallText =								"설치확인";
		attendText =									"출석하기";
		watchAgainText =								"다시 보기";
		executeText =									"실행하기";
		downloadText =									"다운받기";
		// In texts that carry a {0} slot, quotes around words are written doubled, while slot-free
		// texts such as the next guide use single quotes; keep that split when editing.
		videoThenInstallGuide =							"동영상 시청 후 ''{0}'' 앱을 설치하세요.";
		installGuide =									"''이동'' 버튼을 클릭하시어 ''{0}'' 앱을 설치하세요.";
		checkInstallGuide =								"설치하신 후 돌아와 '설치확인' 버튼을 클릭하세요.";
		runAfterInstallGuide =							"''{0}''가 설치되면 실행해주세요.";
		moveButtonGuide =								"''이동 버튼''을 클릭하시면 ''{0}'' 화면이 나타납니다.";
		// The leading space lets this suffix be appended directly to another text without adding a
		// separator.
		shortcutSuffix =								" (홈스크린에 단축아이콘 생성)";
		videoThenMoveGuide =							"동영상 시청 후 ''이동'' 버튼을 클릭하시어 ''{0}'' 페이지로 이동하세요.";
		watchVideoGuide =								"'동영상 시청' 버튼을 클릭하시어 동영상을 시청하세요.";
		downloadAppGuide = 								"앱을 다운로드 받으세요.";
		viewDetailsText = 								"자세히 보기";
		// Each \n starts a new notice paragraph; this install notice and the next action notice
		// differ mainly in their first sentence.
		installEventNotice =							"해당 앱의 신규 사용자만 적립 받을 수 있습니다. 이전에 설치 또는 로그인 했던 앱을 삭제하거나 탈퇴하여도 적립 받을 수 없습니다.\n이벤트는 1회만 참여할 수 있으며 광고 물량 소진 및 종료시에는 적립받을 수 없습니다.\n반드시 제공되는 버튼을 눌러서 이동하시고 24시간 이내에 앱 설치 및 미션을 완료하셔야 합니다.\n적립 받지 못하신 경우에는 광고 리스트 하단의 이용문의를 통해 문의해주세요.";
		actionEventNotice =								"해당 이벤트에 최초 참여하시는 경우에만 적립 받을 수 있습니다. 이전에 참여하셨거나 또는 해당 서비스를 탈퇴하신 적이 있으셔도 적립 받을 수 없습니다.\n이벤트는 1회만 참여할 수 있으며 광고 물량 소진 및 종료시에는 적립받을 수 없습니다.\n반드시 제공되는 버튼을 눌러서 이동하시고 24시간 이내에 미션을 완료하셔야 합니다.\n적립 받지 못하신 경우에는 광고 리스트 하단의 이용문의를 통해 문의해주세요.";
		alreadyRewardedMessage =						"이미 지급된 항목입니다.";
		// Takes two arguments: {0} is printed first, then a space, then {1}.
		rewardedMessage =								"{0} {1}가 지급되었습니다.";
		freePointsTitle =								"무료 포인트 받기";
		installConfirmedMessage =						"설치확인이 완료되었습니다.\n바로 실행해보세요.";
		invalidPublisherMessage =						"포인트를 받을 수 있는 매체앱이 아닙니다.";
		invalidRequestMessage =							"요청하신 정보가 잘못되어 처리할 수 없습니다.";
		alreadyRewardedDetailMessage =					"이미 지급된 항목입니다. 다른 곳에서 적립받은 경우 또는 이미 실행하신 이력이 있을 수 있습니다.";
		networkErrorMessage =							"시스템 또는 네트워크 오류입니다. 잠시후 다시 시도해주세요.";
		campaignClosedMessage =							"종료되었거나 적립이 완료된 광고입니다.";
		invalidMarketMessage =							"잘못된 마켓 정보입니다.";
		appNotInstalledMessage =						"앱이 설치되지 않았습니다.";
		marketUnsupportedMessage =						"이 단말기는 해당 마켓을 지원하지 않습니다.";
		deviceUnsupportedMessage =						"지원하지 않는 기기입니다.";
		notRewardedMessage =							"적립되지 않았습니다. 적립조건을 확인해주세요.";
		rewardFailedMessage =							"적립실패. 잠시후 다시 시도해주세요.";
		notJoinedMessage =								"참여하지 않은 광고입니다. 처음부터 다시 진행해주세요.";
		// The two trailing newlines leave a blank line between this title and any text appended
		// directly after it.
		rewardConditionTitle =							"적립 조건\n\n";
		checkAfterInstallMessage =						"설치 후 설치확인을 해주세요.";
		runAfterInstallMessage =						"앱을 설치 후 실행해주세요.";
		// Holds the same text as runAfterInstallMessage, but the fields are separate, so editing
		// one leaves the other unchanged.
		launchAfterInstallMessage =						"앱을 설치 후 실행해주세요.";
		hideConfirmMessage =							"''{0}''을 목록에서 숨기시겠습니까?";
		hideText =										"숨기기";
		showAllText =									"전체보기";
		showHiddenConfirmMessage =						"숨긴 광고를 모두 다시 표시하시겠습니까?";
		offerListTitle = 								"오늘의 추천앱";
		tStoreMissingMessage = 							"티스토어가 설치되어 있지 않습니다.";
		ollehMarketMissingMessage = 					"올레마켓이 설치되어 있지 않습니다.";
		uplusMarketMissingMessage = 					"유플러스마켓이 설치되어 있지 않습니다.";
		googlePlayMissingMessage = 						"구글플레이가 설치되어 있지 않습니다.";
		browserMissingMessage = 						"인터넷브라우저가 설치되어 있지 않습니다.";
		appLaunchFailedMessage = 						"앱실행을 실패하였습니다.";
		appCannotLaunchMessage =  						"앱을 실행할 수 없습니다. 앱이 정상적으로 설치되었는지 확인해주세요.";
		launchForInstallCheckMessage =					"설치확인을 위하여 앱을 실행합니다. 정상적으로 실행되면 5분이내에 지급처리됩니다.";
		installViaMarketMessage = 						"마켓을 통하여 설치하시기 바랍니다.";
		freeDownloadLabel = 							"무료다운";
		paidDownloadLabel = 							"유료다운";
		webPageLabel = 									"웹페이지";
		// The value contains literal HTML tags for a line break and smaller type, unlike the other
		// labels, which are plain text.
		checkInstallLabel = 							"설치<br><small>확인</small>";
		eventLabel = 									"이벤트";
		getRewardLabel = 								"적립받기";
		rewardInquiryTitle = 							"포인트 지급 관련 문의";
		// Ends in "v" with no space, so a version appended directly follows the letter.
		sdkVersionPrefix = 								"by ExampleAd v";
		watchVideoPrompt = 								"동영상을 시청해주세요.";
		checkInstallPrompt = 							"앱을 설치하신 후 '설치확인' 해주세요.";
		installAppPrompt = 								"앱을 설치해 주세요";
		runAppPrompt = 									"앱을 설치하신 후 실행해주세요.";
		// Uses the named token {attend} instead of a numbered slot, and single quotes, unlike the
		// {0} templates.
		attendancePrompt = 								"앱 설치 {attend}일 후 '출석확인' 해주세요.";
		viewDetailsLabel = 								"자세히 보기";
		freeDownloadText = 								"다운로드 무료";
		privacyPolicyUrl = 								"http://www.offerwall.example/sdk/privacy_policy_ko.txt";
		exitConfirmMessage = 							"종료하시겠습니까?";
		permissionRequiredMessage = 					"해당 권한 설정 후 이용하시기 바랍니다.";
		downloadButtonText = 							"다운받기";
		executeButtonText = 							"실행하기";
		joinButtonText = 								"참여하기";
		moveButtonText = 								"이동하기";
		installTypeLabel = 								"설치형";
		executeTypeLabel = 								"실행형";
		kakaoLoginLabel = 								"카톡로그인";
		loginLabel = 									"로그인";
		appSignUpLabel = 								"앱 회원가입";
		levelUpLabel = 									"레벨달성";
		tutorialLabel = 								"튜토리얼";
		preRegistrationLabel = 							"사전예약";
		attendanceTypeLabel = 							"출석형";
		actionTypeLabel = 								"액션형";
		likeLabel = 									"좋아요";
		twitterFollowLabel = 							"트위터 팔로우";
		instagramFollowLabel = 							"인스타 팔로우";
		subscribeLabel = 								"소식받기";
		webSignUpLabel = 								"웹 회원가입";
		consultationLabel = 							"상담신청";
		snsLabel = 										"SNS";
		videoLabel = 									"동영상";
		youtubeVideoLabel = 							"유튜브 동영상";
		naverVideoLabel = 								"네이버 동영상";
		videoCategoryLabel = "동영상";
		etcLabel = "기타";
		privacyConsentTitle = "개인정보 수집 동의";
		// The list ends with the {device_id} token. deviceIdConsentItem, set next, starts with a
		// newline and a dash, so if it is put in that token's place it reads as a third list
		// entry.
		privacyConsentMessage = "(주)예시회사가 제공하는 충전소 서비스의 이용을 위해서는 아래의 정보 수집에 대한 동의가 필요합니다.\n아래 수집된 정보는 충전소 서비스 제공 결과 확인을 위한 용도로만 활용되며,\n서비스 제공을 위한 필수 정보이므로 동의를 부탁드리며, 거부하실 경우 해당 서비스를 이용하실 수 없습니다.\n- 구글 광고 ID\n- IP 주소{device_id}";
		deviceIdConsentItem = "\n- 기기 ID";
		denyText = "거부";
		agreeText = "동의";
		// Assigned last because this is passed out: by this point every text field above already
		// holds its Korean value, so the handler receives a fully filled object.
		formatter = new OfferActionHandler(this);
	}
}
