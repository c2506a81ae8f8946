/*
 * Declares the app's client-side contract with its backend server as a Retrofit service interface.
 * Each method binds one server path to an HTTP POST and names the type that the response body is
 * parsed into, wrapped in BaseResponse. Where a method has a parameter, that @Body value is
 * serialized by whatever converter the Retrofit instance was built with. A caller gets an
 * implementation from a Retrofit instance and receives an RxJava Observable per call, so no
 * request is sent until that Observable is subscribed. The interface enforces no order between
 * calls, so sequences such as the numbered verification steps or the call, accept and hang-up flow
 * must be kept by callers.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.db.ConfigEntity;
import com.meldatra.tmyl.bean.other.WechatShare;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AcceptDateInviteRequest;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.ActionReportRequest;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.ActivityListRequest;
import com.meldatra.tmyl.bean.request.AddFriendRequest;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.request.AnchorReplaceRequest;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.request.AppDeBuffRequest;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.ApplyListRequest;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import com.meldatra.tmyl.bean.request.AudienceListRequest;
import com.meldatra.tmyl.bean.request.AutoInviteSwitchRequest;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.BeAngelRequest;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.BindMobileRequest;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.BirthRoomSwitchRequest;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.bean.request.ChangeGenderRequest;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.ChatTopMessageRequest;
import com.meldatra.tmyl.bean.request.ChatUserInfoRequest;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.ChooseAnswerRequest;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.CloseFriendRequest;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.CompetePkgReportRequest;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.CreateFamilyRequest;
import com.meldatra.tmyl.bean.request.DateInviteRequest;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.DatingRequest;
import com.meldatra.tmyl.bean.request.DealFriendApplyRequest;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.request.DeleteFamilyRequest;
import com.meldatra.tmyl.bean.request.DurationSubsidyDetailRequest;
import com.meldatra.tmyl.bean.request.DynamicLoadRequest;
import com.meldatra.tmyl.bean.request.EditRoomNoticeRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.request.ExclusiveBoonRequest;
import com.meldatra.tmyl.bean.request.ExecuteModeTransferRequest;
import com.meldatra.tmyl.bean.request.ExitAdminRequest;
import com.meldatra.tmyl.bean.request.ExitFamilyRequest;
import com.meldatra.tmyl.bean.request.FaceRateReportRequest;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyModeRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyRequest;
import com.meldatra.tmyl.bean.request.FamilyAuthSetRequest;
import com.meldatra.tmyl.bean.request.FamilyBeforeChatRequest;
import com.meldatra.tmyl.bean.request.FamilyCreateTipsRequest;
import com.meldatra.tmyl.bean.request.FamilyDetailCloseRankRequest;
import com.meldatra.tmyl.bean.request.FamilyDetailMemberRankRequest;
import com.meldatra.tmyl.bean.request.FamilyDetailRequest;
import com.meldatra.tmyl.bean.request.FamilyEntranceRequest;
import com.meldatra.tmyl.bean.request.FamilyFindListRequest;
import com.meldatra.tmyl.bean.request.FamilyInformationRequest;
import com.meldatra.tmyl.bean.request.FamilyJumpSetRequest;
import com.meldatra.tmyl.bean.request.FamilyListWeekStarRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberBlockMsgRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberListRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberRankExplainRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberRankRequest;
import com.meldatra.tmyl.bean.request.FamilyRankExplainRequest;
import com.meldatra.tmyl.bean.request.FamilyRankRequest;
import com.meldatra.tmyl.bean.request.FamilySignRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.FulfillWishRequest;
import com.meldatra.tmyl.bean.request.GachaChickenRequest;
import com.meldatra.tmyl.bean.request.GetBindInfoRequest;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.GetDefaultBgPicRequest;
import com.meldatra.tmyl.bean.request.GetIndexByLevelRequest;
import com.meldatra.tmyl.bean.request.GiftsRequest;
import com.meldatra.tmyl.bean.request.GiveFamilyMemberRequest;
import com.meldatra.tmyl.bean.request.GiveLuckRedPacketRequest;
import com.meldatra.tmyl.bean.request.GrabRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.request.GuestFcRequest;
import com.meldatra.tmyl.bean.request.GuestInfoRequest;
import com.meldatra.tmyl.bean.request.GuestLikeRequest;
import com.meldatra.tmyl.bean.request.HandleGuestInviteRequest;
import com.meldatra.tmyl.bean.request.HandleModeTransferRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.request.HostTeamRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.IntimacyDialogRequest;
import com.meldatra.tmyl.bean.request.InvitationFriendJoinFamilyRequest;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.request.InviteDataListRequest;
import com.meldatra.tmyl.bean.request.InviteModeTransferRequest;
import com.meldatra.tmyl.bean.request.JoinAdminRequest;
import com.meldatra.tmyl.bean.request.JoinBCPayRequest;
import com.meldatra.tmyl.bean.request.JoinFamilyRequest;
import com.meldatra.tmyl.bean.request.JoinOrLeftTeamRequest;
import com.meldatra.tmyl.bean.request.KickRoomRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.request.LeaveMicInfoRequest;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.LiveRequest;
import com.meldatra.tmyl.bean.request.LiverDetailRequest;
import com.meldatra.tmyl.bean.request.LockVideoSwitchRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.request.LoversSendGiftRequest;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.request.ManagerListRequest;
import com.meldatra.tmyl.bean.request.ManagerSettingRequest;
import com.meldatra.tmyl.bean.request.MarkRequest;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.request.MobileBindingGuideRequest;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.bean.request.ModifyGenderRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.request.MyDatingRequest;
import com.meldatra.tmyl.bean.request.MyFriendsRequest;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.bean.request.NoticeUploadAvatarRequest;
import com.meldatra.tmyl.bean.request.OneClickPublishRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.request.OwnerWelcomeRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.PresentGiftRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.request.PrivacyRequest;
import com.meldatra.tmyl.bean.request.ProductRequest;
import com.meldatra.tmyl.bean.request.PublishDatingRequest;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import com.meldatra.tmyl.bean.request.QuietModeSetRequest;
import com.meldatra.tmyl.bean.request.RandomLuckyDrawGiftRequest;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.request.RealNameVerifyRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.ReceiveLoveFundRequest;
import com.meldatra.tmyl.bean.request.RecommendThemeRequest;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.request.RedEnvelopesConfigRequest;
import com.meldatra.tmyl.bean.request.RedEnvelopesListRequest;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.request.RemoveFamilyMemberRequest;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.request.RoseRankRequest;
import com.meldatra.tmyl.bean.request.SODownloadedRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.request.SendGreetRequest;
import com.meldatra.tmyl.bean.request.SendRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.SendRoomMsgRequest;
import com.meldatra.tmyl.bean.request.SentenceRequest;
import com.meldatra.tmyl.bean.request.SetBlackRequest;
import com.meldatra.tmyl.bean.request.ShareInfoRequest;
import com.meldatra.tmyl.bean.request.SimpleGroupInfoRequest;
import com.meldatra.tmyl.bean.request.SimpleInfoRequest;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.ToFamilySquareRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.request.UpdateFamilyRequest;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.request.UserNobleSettingRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.request.WelcomeNewUserRequest;
import com.meldatra.tmyl.bean.request.WishGiftRequest;
import com.meldatra.tmyl.bean.request.WishListRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.meldatra.tmyl.bean.response.ActivityTopResponse;
import com.meldatra.tmyl.bean.response.AnchorPayNotice;
import com.meldatra.tmyl.bean.response.AnchorRankResponse;
import com.meldatra.tmyl.bean.response.AnchorReplaceResponse;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.ApplyAnchorResponse;
import com.meldatra.tmyl.bean.response.ApplyListResponse;
import com.meldatra.tmyl.bean.response.AudienceListResponse;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.bean.response.BreakSingleResponse;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CallResponse;
import com.meldatra.tmyl.bean.response.CerInfoResponse;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.response.ChatPriceLastWeekResponse;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.ChatTopMessageResponse;
import com.meldatra.tmyl.bean.response.ChatUserInfoResponse;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.bean.response.CloseFriendRankResponse;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.bean.response.CompetePkgInfo;
import com.meldatra.tmyl.bean.response.CreateFamilyResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.DatingBean;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.DatingListResponse;
import com.meldatra.tmyl.bean.response.DatingThemeBean;
import com.meldatra.tmyl.bean.response.DatingThemeDetailBean;
import com.meldatra.tmyl.bean.response.DatingThemeLv2Bean;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.DeleteFamilyResponse;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailsVO;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.bean.response.DynamicLoadResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.bean.response.ExitAdminResponse;
import com.meldatra.tmyl.bean.response.ExitFamilyResponse;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.bean.response.FamilyApplyModeResponse;
import com.meldatra.tmyl.bean.response.FamilyAuthSetResponse;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.bean.response.FamilyCreateTipsResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailCloseRankResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailMemberRankResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.bean.response.FamilyEntranceResponse;
import com.meldatra.tmyl.bean.response.FamilyInformationResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.bean.response.FamilyListResponse;
import com.meldatra.tmyl.bean.response.FamilyListWeekStarResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberBlockMsgResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberListResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberRankExplainResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.bean.response.FamilyRankResponse;
import com.meldatra.tmyl.bean.response.FamilySignResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.FindVideoCoverResponse;
import com.meldatra.tmyl.bean.response.FriendIdListResponse;
import com.meldatra.tmyl.bean.response.GetBindInfoResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.GiftsResponse;
import com.meldatra.tmyl.bean.response.GiveFamilyMemberResponse;
import com.meldatra.tmyl.bean.response.GiveLuckRedPacketResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.bean.response.GuestInfoResponse;
import com.meldatra.tmyl.bean.response.GuestLikeResponse;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.HostIndexResponse;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.bean.response.IntimacyDialogResponse;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.meldatra.tmyl.bean.response.InviteShareResponse;
import com.meldatra.tmyl.bean.response.JoinAdminResponse;
import com.meldatra.tmyl.bean.response.JoinFamilyResponse;
import com.meldatra.tmyl.bean.response.LeaveMicInfoResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.ManagerListResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MsgBoxVO;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.bean.response.MyDatingBean;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.bean.response.MyFriendsResponse;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.bean.response.MyTeamResponse;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.OneClickPublishResponse;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.bean.response.ProductListResponse;
import com.meldatra.tmyl.bean.response.QuietModeSetResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.bean.response.RechargeResponse;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.bean.response.RecruitIndexResponse;
import com.meldatra.tmyl.bean.response.RecruitResultResponse;
import com.meldatra.tmyl.bean.response.RecruitSpeedResponse;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.bean.response.RedEnvelopesConfigResponse;
import com.meldatra.tmyl.bean.response.RedEnvelopesListResponse;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.RemoveFamilyMemberResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.RoseRankResponse;
import com.meldatra.tmyl.bean.response.SOInfoResponse;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.bean.response.SimpleGroupInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleThemeBean;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;
import com.meldatra.tmyl.bean.response.ToFamilySquareResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.response.UpdateFamilyResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.response.ViewPersonalCenterResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.bean.response.WishGiftVOResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.meldatra.tmyl.bean.vo.ExamVO;
import com.meldatra.tmyl.bean.vo.GachaChickenVO;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.LoveFundVO;
import com.meldatra.tmyl.bean.vo.LoversDetailVO;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.bean.vo.SmashEggVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.comm.ServerConfig;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SAPI {

    /**
     * Interface fields are implicitly public, static and final. This initializer is not a
     * compile-time constant, so ServerConfig.getBaseUrl() runs once, when the interface is
     * initialized on first access to this field. After that the value stays fixed for the life of
     * the class loader, so a base URL that changes at runtime is not seen through this field. Any
     * code that builds Retrofit from it gets the value captured at that first read.
     */
    String BASE_URL = ServerConfig.getBaseUrl();

    /**
     * 检查版本更新
     * @return
     */
    @POST("update/v1/check")
    Observable<BaseResponse<UpdateBean>> checkVersion(@Body BaseRequest request);

    /**
     * 获取SO信息
     */
    @POST("update/v1/getSOInfoV2")
    Observable<BaseResponse<SOInfoResponse>> getSoInfo(@Body BaseRequest request);
    /**
     * 推送SO下载
     */
    @POST("log/v1/SODownloaded")
    Observable<BaseResponse<Boolean>> soDownloaded(@Body SODownloadedRequest request);
    /**
     * 第一次使用sdk
     */
    @POST("log/v1/firstActive")
    Observable<BaseResponse<Boolean>> firstActive(@Body BaseRequest request);
    /**
     * 登录页面点击选择手机号码
     */
    @POST("log/v1/choose_mobile_reg")
    Observable<BaseResponse<Boolean>> chooseMobileReg(@Body BaseRequest request);

    /**
     * 获取短信验证码
     */
    @POST("user/v1/getSmsCode")
    Observable<BaseResponse<Boolean>> getSmsCode(@Body SmsCodeRequest request);

    /**
     * 获取语音短信验证码
     */
    @POST("user/v1/getVmsCode")
    Observable<BaseResponse<Boolean>> getVmsCode(@Body SmsCodeRequest request);

    /**
     * 验证验证码
     */
    @POST("user/v1/verifySmsCode")
    Observable<BaseResponse<String>> verifySmsCode(@Body VerifySmsCodeRequest request);

    /**
     * 手机登录
     */
    @POST("user/v1/login/mobile")
    Observable<BaseResponse<UserInfoBean>> loginMobile(@Body LoginMobileRequest request);

    /**
     * 手机一键登录
     */
    @POST("user/v1/login/mobileOnekey")
    Observable<BaseResponse<UserInfoBean>> mobileOnekey(@Body LoginMobileRequest request);

    /**
     * 微信登录
     */
    @POST("user/v1/login/wx")
    Observable<BaseResponse<UserInfoBean>> loginWx(@Body LoginWxRequest request);

    /**
     * 微信配置
     */
    @POST("user/v1/wxConfig")
    Observable<BaseResponse<WxConfigResponse>> wxConfig(@Body BaseRequest request);

    /**
     * 绑定微信
     */
    @POST("userCenter/v1/bind_wx")
    Observable<BaseResponse<UserInfoBean>> bindWx(@Body LoginWxRequest request);

    /**
     * 一键绑定手机号
     */
    @POST("userCenter/v2/bindMobileByOneKey")
    Observable<BaseResponse<String>> getBindMobileByOneKey(@Body MobileOneKeyVerRequest request);

    /**
     * 人脸验证登录查询
     */
    @POST("other/v1/faceVer/query/loginCheck")
    Observable<BaseResponse<UserInfoBean>> faceVerQueryLogin(@Body FaceVerifyRequest request);

    /**
     * 第一次注册保存用户
     */
    @POST("user/v2/saveReg")
    Observable<BaseResponse<UserInfoBean>> saveReg(@Body SaveRegRequest request);

    /**
     * 更改用户头像信息
     */
    @POST("user/v1/updateAvatar")
    Observable<BaseResponse<Boolean>> updateAvatar(@Body UpdateAvatarRequest request);

    /**
     * 解绑微信
     *
     * @return
     */
    @POST("user/v1/unbindWx")
    Observable<BaseResponse<Boolean>> getUnbindWx();

    /**
     * 用户信息
     *
     * @return
     */
    @POST("userCenter/v1/detail")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * 获取聊天价格
     *
     * @return
     */
    @POST("userCenter/v2/chatPrice")
    Observable<BaseResponse<ChatPriceResponse>> getChatPrice();

    /**
     * 上周聊天价格
     *
     * @return
     */
    @POST("userCenter/v1/chatPrice/lastWeek")
    Observable<BaseResponse<ChatPriceLastWeekResponse>> getLastWeek();

    /**
     * 更新语音价格
     *
     * @return
     */
    @POST("userCenter/v1/updateVoicePrice")
    Observable<BaseResponse<Boolean>> updateVoicePrice(@Body UpdatePriceRequest request);

    /**
     * 更新视频价格
     *
     * @return
     */
    @POST("userCenter/v1/updateVideoPrice")
    Observable<BaseResponse<Boolean>> updateVideoPrice(@Body UpdatePriceRequest request);

    /**
     * 语音价格设置范围
     *
     * @return
     */
    @POST("userCenter/v1/voicePriceScope")
    Observable<BaseResponse<PriceScopeResponse>> getVoicePriceScope();

    /**
     * 视频价格设置范围
     *
     * @return
     */
    @POST("userCenter/v1/videoPriceScope")
    Observable<BaseResponse<PriceScopeResponse>> getVideoPriceScope();

    /**
     * 任务中心列表
     *
     * @return
     */
    @POST("taskCenter/v2/list")
    Observable<BaseResponse<TaskResponse>> getTaskCenterList();

    /**
     * 服务协议
     * @return
     */
    @POST("other/v1/agreement")
    Observable<BaseResponse<String>> agreement(@Body PrivacyRequest request);

    /**
     * 隐私协议
     * @return
     */
    @POST("other/v1/privacy")
    Observable<BaseResponse<String>> privacy(@Body PrivacyRequest request);

    /**
     * 访客列表
     * @return
     */
    @POST("userCenter/v1/visitors")
    Observable<BaseResponse<VisitorUserResponse>> getMyVisitors();

    /**
     * 任务领奖
     *
     * @return
     */
    @POST("taskCenter/receiveAward")
    Observable<BaseResponse<Boolean>> receiveAward(@Body TaskRewardRequest request);

    /**
     * 用户等级
     * @return
     */
    @POST("user/v1/getUserLevel")
    Observable<BaseResponse<UserLevelVO>> getUserLevel();

    /**
     * 任务中心-新任务列表
     * @return
     */
    @POST("taskCenter/v2/userInfoTaskData")
    Observable<BaseResponse<UserInfoTaskDataVO>> getUserInfoTaskData();

    /**
     * 获取自己的信誉分
     *
     * @return
     */
    @POST("hostLevel/v1/getCreditScore")
    Observable<BaseResponse<MyCreditScoreResponse>> getCreditScore(@Body PagerRequest request);

    /**
     * 获取主播级别
     *
     * @return
     */
    @POST("userCenter/v1/myLevel")
    Observable<BaseResponse<MyLevelResponse>> getMyLevel();

    /**
     * 首页列表
     *
     * @return
     */
    @POST("home/v2/home/list")
    Observable<BaseResponse<HomeListResponse>> getHomeList(@Body HomeListRequest request);

    /**
     * 获取系统消息和最新一条消息
     */
    @POST("log/v2/to_msg_box")
    Observable<BaseResponse<MsgBoxVO>> toMsgBox();

    /**
     * 获取首页顶部内容
     * @return
     */
    @POST("home/v2/home/top")
    Observable<BaseResponse<HomeTopResponse>> getHomeTop();

    /**
     * 首页横幅
     */
    @POST("home/v1/home/banner")
    Observable<BaseResponse<BannerResponse>> getRecommendBanner();

    /**
     * 脱单
     */
    @POST("home/v1/breakSingle")
    Observable<BaseResponse<BreakSingleResponse>> breakSingle();

    /**
     * 缘分日
     */
    @POST("home/v1/live/fateDay")
    Observable<BaseResponse<FateDayResponse>> getFateDay(@Body BaseRequest request);

    /**
     * 缘分日打招呼
     */
    @POST("home/v1/live/fateDay/sayHello")
    Observable<BaseResponse<Boolean>> fateDaySayHello(@Body FateDaySayHelloRequest request);

    /**
     * 混合筛选
     */
    @POST("home/v1/home/filter")
    Observable<BaseResponse<ListHomeWithFilterResponse>> getRecommendUsers(@Body HomeWithFilterRequest request);

    /**
     * 就近筛选
     */
    @POST("home/v1/home/near")
    Observable<BaseResponse<ListHomeWithNearResponse>> getNearbyUsers(@Body HomeWithNearRequest request);

    /**
     * 搜索
     */
    @POST("home/v1/home/search")
    Observable<BaseResponse<SearchResponse>> searchUser(@Body String data);

    /**
     * 用户详情
     */
    @POST("user/v1/detail")
    Observable<BaseResponse<UserDetailResponse>> getUserDetail(@Body String userId);

    /**
     * 搭讪
     */
    @POST("user/v1/accostFemale")
    Observable<BaseResponse<Boolean>> getAccostFemale(@Body AccostRequest request);

    /**
     * 行为上报
     */
    @POST("user/action/v1/report")
    Observable<BaseResponse<Boolean>> getActionReport(@Body ActionReportRequest request);

    /**
     * 打招呼
     */
    @POST("user/v1/greet")
    Observable<BaseResponse<Boolean>> greet(@Body String userId);

    /**
     * 用户简要信息
     */
    @POST("user/v1/simpleInfo")
    Observable<BaseResponse<SimpleInfoResponse>> getSimpleInfo(@Body SimpleInfoRequest request);

    /**
     * 举报
     */
    @POST("user/v1/report")
    Observable<BaseResponse<Boolean>> report(@Body ReportRequest request);

    /**
     * 获取招募首页面内容
     * @return
     */
    @POST("recruit/v1/getIndex")
    Observable<BaseResponse<RecruitIndexResponse>> getHomeIndex();

    /**
     * 直接开通
     * @return
     */
    @POST("recruit/v1/directOpen")
    Observable<BaseResponse<Boolean>> getDirectOpen();

    /**
     * 更新招募信息
     * @return
     */
    @POST("recruit/v1/updateUser")
    Observable<BaseResponse<Boolean>> getUpdateUser();

    /**
     * 获取招募结果
     * @return
     */
    @POST("recruit/v1/getResult")
    Observable<BaseResponse<RecruitResultResponse>> getResult();

    /**
     * 加速页面
     * @return
     */
    @POST("recruit/v1/toSpeed")
    Observable<BaseResponse<RecruitSpeedResponse>> getToSpeed();

    /**
     * 完善资料
     *
     * @return
     */
    @POST("userCenter/v1/modifyProfile")
    Observable<BaseResponse<UserInfoBean>> modifyProfile(@Body ChangeProfileRequest request);

    /**
     * 获取视频
     * @return
     */
    @POST("recruit/v1/getVideos")
    Observable<BaseResponse<RecruitVideoResponse>> getVideos();

    /**
     * 标记已查看
     * @return
     */
    @POST("recruit/v1/markView")
    Observable<BaseResponse<Boolean>> getMarkView(@Body MarkRequest request);

    /**
     * 钱包首页
     * @return
     */
    @POST("userWallet/v1/index")
    Observable<BaseResponse<WalletResponse>> getWallet();

    /**
     * 通知后台已经邀请成功了
     * @return
     */
    @POST("wallet/v1/inviteSuccess")
    Observable<BaseResponse<Boolean>> inviteSuccess();

    /**
     * 发现
     * @return
     */
    @POST("moment/v1/filter")
    Observable<BaseResponse<List<MomentBean>>> momentFilter(@Body MomentRequest request);

    /**
     * 发现点赞
     * @return
     */
    @POST("moment/v1/p")
    Observable<BaseResponse<PraiseBean>> praiseCmt(@Body String mid);

    /**
     * 发布动态
     * @return
     */
    @POST("moment/v1/new")
    Observable<BaseResponse<Boolean>> publishMoment(@Body PublishMomentRequest request);

    /**
     * 删除自己发布动态
     * @return
     */
    @POST("moment/v1/m")
    Observable<BaseResponse<Boolean>> deleteMoment(@Body String mid);

    /**
     * 动态评论
     * @return
     */
    @POST("moment/v1/cmt")
    Observable<BaseResponse<MomentBean>> momentCmt(@Body CommentMomentRequest request);

    /**
     * 动态详情
     * @return
     */
    @POST("moment/v1/view")
    Observable<BaseResponse<MomentBean>> momentDetail(@Body String mid);

    /**
     * 获取OSS token
     * @return
     */
    @POST("other/v1/ossToken")
    Observable<BaseResponse<OssToken>> getOssToken();

    /**
     * 获取OSS token  no login
     * @return
     */
    @POST("other/v1/ossToken/noLogin")
    Observable<BaseResponse<OssToken>> getOssTokenNoLogin();

    /**
     * 主播付费通知
     * @return
     */
    @POST("other/v1/anchorPayNotice")
    Observable<BaseResponse<AnchorPayNotice>> anchorPayNotice();

    /**
     * 头像认证
     * @return
     */
    @POST("CerCenter/v1/avatarCer")
    Observable<BaseResponse<Boolean>> getAvatarCer();

    /**
     * 真人认证
     * @return
     */
    @POST("CerCenter/v3/avatarCer")
    Observable<BaseResponse<Boolean>> getAvatarCer2(@Body RealPersonRequest request);

    /**
     * 头像认证通过
     * @return
     */
    @POST("CerCenter/v3/avatarCer/check")
    Observable<BaseResponse<Boolean>> getAvatarCerCheck(@Body BaseRequest request);

    /**
     * 真人认证
     */
    @POST("CerCenter/v1/realPersonCer")
    Observable<BaseResponse<Boolean>> getRealPersonCer(@Body RealPersonRequest request);

    /**
     * 认证校验
     */
    @POST("CerCenter/v1/checkVer")
    Observable<BaseResponse<RealPersonVerResponse>> getCheckVer(@Body RealPersonRequest request);

    /**
     * 祝福
     * @return
     */
    @POST("gift/v1/bless")
    Observable<BaseResponse<Boolean>> bless(@Body String giftLogId);

    /**
     * 获取主页主播中心
     * @return
     */
    @POST("anchorCenter/v1/getIndex")
    Observable<BaseResponse<HostIndexResponse>> getAnchorCenterData();

    /**
     * 获取任务详情
     * @return
     */
    @POST("anchorCenter/v1/getLevelTask")
    Observable<BaseResponse<HostTaskResponse>> getLevelTask(@Body HostTaskRequest request);

    /**
     * 切换等级
     * @return
     */
    @POST("anchorCenter/v1/getInfoByLevel")
    Observable<BaseResponse<HostIndexResponse>> getInfoByLevel(@Body GetIndexByLevelRequest request);

    /**
     *独家权益
     * @return
     */
    @POST("anchorCenter/v1/exclusiveBoon")
    Observable<BaseResponse<ExclusiveBoonResponse>> getExclusiveBoon();

    /**
     * 独家权益 收益情况
     * @return
     */
    @POST("anchorCenter/v1/exclusiveBoon/incomeList")
    Observable<BaseResponse<ExclusiveBoonResponse>> getIncomeList(@Body ExclusiveBoonRequest request);

    /**
     * 我的团队
     * @return
     */
    @POST("anchorCenter/v1/myTeam")
    Observable<BaseResponse<HostTeamResponse>> getMyTeam();

    /**
     * 申请主播认证
     */
    @POST("userCenter/v1/applyAnchorVerify")
    Observable<BaseResponse<ApplyAnchorResponse>> getApplyAnchorVerify();

    /**
     * Step two of the anchor verification series; steps two to six all post the same
     * AnchorVerifyRequest type, so the caller fills whichever fields that step's server handler
     * reads. The Boolean payload is the server's yes or no for this single step. Nothing here
     * records which step was sent last, so sending steps out of order or repeating one is not
     * blocked on the client side. Any ordering from step two up to step six is the caller's
     * responsibility, and verifyProgress is the separate call that reports progress as an Integer.
     */
    @POST("userCenter/v1/anchor_verify/step2")
    Observable<BaseResponse<Boolean>> anchorVerifyStep2(@Body AnchorVerifyRequest request);

    /**
     * Step three shares its request type and Boolean result with the other numbered steps and
     * differs only in the path segment. Renaming AnchorVerifyRequest fields therefore changes what
     * all five steps send at once. A failed or false result here leaves it to the caller to decide
     * whether to retry this step or stop the series. This interface does not carry the earlier
     * steps' state forward.
     */
    @POST("userCenter/v1/anchor_verify/step3")
    Observable<BaseResponse<Boolean>> anchorVerifyStep3(@Body AnchorVerifyRequest request);

    /**
     * Step four posts the same AnchorVerifyRequest shape. Because every step uses one shared type,
     * fields that belong to another step are still serialized if the caller leaves them set.
     * Whether the server ignores such fields cannot be told from here, so callers that reuse one
     * request object across steps send along whatever it already holds.
     */
    @POST("userCenter/v1/anchor_verify/step4")
    Observable<BaseResponse<Boolean>> anchorVerifyStep4(@Body AnchorVerifyRequest request);

    /**
     * Step five follows the same pattern of request type and Boolean payload as the other steps.
     * Only the trailing path segment, step5, selects the server handler, so a wrong digit in the
     * path reaches another step without any compile-time error. Keep the method name and the path
     * suffix in line when editing this series.
     */
    @POST("userCenter/v1/anchor_verify/step5")
    Observable<BaseResponse<Boolean>> anchorVerifyStep5(@Body AnchorVerifyRequest request);

    /**
     * The last numbered verification step has the same signature as steps two to five. Retrofit
     * creates a fresh call each time the returned Observable is subscribed, so subscribing twice
     * posts this step twice. Callers that retry on error through RxJava operators resend the whole
     * request body each time.
     */
    @POST("userCenter/v1/anchor_verify/step6")
    Observable<BaseResponse<Boolean>> anchorVerifyStep6(@Body AnchorVerifyRequest request);

    /**
     * 认证进度
     */
    @POST("userCenter/v1/verifyProgress")
    Observable<BaseResponse<Integer>> verifyProgress();

    /**
     * 主播考试题
     */
    @POST("userWallet/v1/anchorExam")
    Observable<BaseResponse<List<ExamVO>>> anchorExam();

    /**
     * 开启印记
     *
     * @return
     */
    @POST("userCenter/v2/enableImprint")
    Observable<BaseResponse<EnableImprintVo>> enableImprint(@Body EnableImprintRequest request);

    //====================    家族相关接口   =========================

    /**
     * 家族列表
     * @return
     */
    @POST("family/v1/queryFamilyList")
    Observable<BaseResponse<FamilyListResponse>> queryFamilyList(@Body FamilyFindListRequest request);

    /**
     * 家族详情
     * @return
     */
    @POST("family/v1/queryFamilyDetail")
    Observable<BaseResponse<FamilyDetailResponse>> queryFamilyDetail(@Body FamilyDetailRequest request);

    /**
     * 家族亲密好友榜
     * @return
     */
    @POST("family/v1/queryFamilyDetailCloseFriendRank")
    Observable<BaseResponse<FamilyDetailCloseRankResponse>> familyMemberFriendRanking(@Body FamilyDetailCloseRankRequest request);

    /**
     * 家族功勋榜
     * @return
     */
    @POST("family/v1/queryFamilyMemberAndCloseFriendRank")
    Observable<BaseResponse<FamilyDetailMemberRankResponse>> familyMemberGxRanking(@Body FamilyDetailMemberRankRequest request);

    /**
     * 获取家族信息
     *
     * @return
     */
    @POST("family/v1/getFamilyInformation")
    Observable<BaseResponse<FamilyInformationResponse>> getFamilyInformation(@Body FamilyInformationRequest request);

    /**
     * 家族榜单
     * @return
     */
    @POST("family/v1/queryFamilyRank")
    Observable<BaseResponse<FamilyRankResponse>> queryFamilyRank(@Body FamilyRankRequest request);

    /**
     * 家族成员榜
     * @return
     */
    @POST("family/v1/queryFamilyMemberRank")
    Observable<BaseResponse<FamilyMemberRankResponse>> queryFamilyMemberRank(@Body FamilyMemberRankRequest request);

    /**
     * 家族周星榜
     *
     * */
    @POST("family/v1/queryFamilyListWeekStar")
    Observable<BaseResponse<FamilyListWeekStarResponse>> queryFamilyListWeek(@Body FamilyListWeekStarRequest request);

    /**
     * 升级按钮跳转设置
     *
     * @return
     */
    @POST("family/v1/familyJumpSetByFamily")
    Observable<BaseResponse<FamilyJumpSetResponse>> familyJumpSetByFamily(@Body FamilyJumpSetRequest request);
    /**
     * 家族榜单说明
     * @return
     */
    @POST("family/v1/getFamilyRankExplain")
    Observable<BaseResponse<FamilyRankExplainResponse>> getFamilyRankExplain(@Body FamilyRankExplainRequest request);

    /**
     * 家族成员榜单说明
     *
     * @param request
     * @return
     */
    @POST("family/v1/getFamilyMemberRankExplain")
    Observable<BaseResponse<FamilyMemberRankExplainResponse>> getFamilyMemberRankExplain(@Body FamilyMemberRankExplainRequest request);

    /**
     * 家族入口权限
     * @return
     */
    @POST("family/v1/familyEntrance")
    Observable<BaseResponse<FamilyEntranceResponse>> familyEntrance(@Body FamilyEntranceRequest request);

    /**
     * 创建家族提示
     * @return
     */
    @POST("family/v1/familyCreateTips")
    Observable<BaseResponse<FamilyCreateTipsResponse>> familyCreateTips(@Body FamilyCreateTipsRequest request);

    /**
     * 申请加入
     * @return
     */
    @POST("family/v1/joinFamily")
    Observable<BaseResponse<JoinFamilyResponse>> joinFamily(@Body JoinFamilyRequest request);

    /**
     * 申请记录
     * @return
     */
    @POST("family/v1/queryFamilyApplyList")
    Observable<BaseResponse<FamilyApplyListResponse>> queryFamilyApplyList(@Body FamilyApplyRequest request);

    /**
     * 处理申请
     * @return
     */
    @POST("family/v1/familyApplyHandle")
    Observable<BaseResponse<Object>> familyApplyHandle(@Body FamilyApplyHandleRequest request);

    /**
     * 设置申请模式
     * @return
     */
    @POST("family/v1/updateFamilyApplyMode")
    Observable<BaseResponse<FamilyApplyModeResponse>> updateFamilyApplyMode(@Body FamilyApplyModeRequest request);

    /**
     * 解散家族
     * @return
     */
    @POST("family/v1/deleteFamily")
    Observable<BaseResponse<DeleteFamilyResponse>> deleteFamily(@Body DeleteFamilyRequest request);

    /**
     * 更新家族信息
     * @return
     */
    @POST("family/v1/updateFamily")
    Observable<BaseResponse<UpdateFamilyResponse>> updateFamily(@Body UpdateFamilyRequest request);

    /**
     * 退出家族
     * @return
     */
    @POST("family/v1/exitFamily")
    Observable<BaseResponse<ExitFamilyResponse>> exitFamily(@Body ExitFamilyRequest request);

    /**
     * 家族成员列表
     * @return
     */
    @POST("family/v1/getMemberList")
    Observable<BaseResponse<FamilyMemberListResponse>> getMemberList(@Body FamilyMemberListRequest request);

    /**
     * 移出家族
     * @return
     */
    @POST("family/v1/removeFamilyMember")
    Observable<BaseResponse<RemoveFamilyMemberResponse>> removeFamilyMember(@Body RemoveFamilyMemberRequest request);

    /**
     * 转让家族给成员
     */
    @POST("family/v1/GiveFamilyToMember")
    Observable<BaseResponse<GiveFamilyMemberResponse>> giveFamilyToMember(@Body GiveFamilyMemberRequest request);

    /**
     * 家族权限设置
     * @return
     */
    @POST("family/v1/familyRoleSet")
    Observable<BaseResponse<FamilyAuthSetResponse>> familyRoleSet(@Body FamilyAuthSetRequest request);

    /**
     * 成员屏蔽消息
     * @return
     */
    @POST("family/v1/familyMemberBlockMsg")
    Observable<BaseResponse<FamilyMemberBlockMsgResponse>> familyMemberBlockMsg(@Body FamilyMemberBlockMsgRequest request);

    /**
     * 亲密好友榜
     * @return
     */
    @POST("family/v1/queryCloseFriendRank")
    Observable<BaseResponse<CloseFriendRankResponse>> queryCloseFriendRank(@Body CloseFriendRequest request);

    /**
     * 邀请进家族
     */
    @POST("family/v1/invitationPeopleList")
    Observable<BaseResponse<InvitationPeopleListResponse>> getInvitationPeopleList(@Body InvitationPeopleRequest request);

    /**
     * 家族群聊拉用户
     * @return
     */
    @POST("family/v1/getMemberList")
    Observable<BaseResponse<GroupMemberListResponse>> getFamilyRoomFriend(@Body GroupMemberListRequest request);

    /**
     * 点击签到
     */
    @POST("family/v1/familySignByUser")
    Observable<BaseResponse<FamilySignResponse>> familySignByUser(@Body FamilySignRequest request);

    /**
     * 领取红包配置信息
     * @return
     */
    @POST("family/v1/getRedEnvelopesConfig")
    Observable<BaseResponse<RedEnvelopesConfigResponse>> getRedEnvelopesConfig(@Body RedEnvelopesConfigRequest request);

    /**
     * 红包列表
     * @return
     */
    @POST("family/v1/getRedEnvelopesList")
    Observable<BaseResponse<RedEnvelopesListResponse>> getRedEnvelopesList(@Body RedEnvelopesListRequest request);

    /**
     * 领取红包
     * @return
     */
    @POST("family/v1/grabRedEnvelope")
    Observable<BaseResponse<GrabRedEnvelopesResponse>> grabRedEnvelope(@Body GrabRedEnvelopesRequest request);

    /**
     * 领取红包记录
     */
    @POST("family/v1/grabRedEnvelopesHistory")
    Observable<BaseResponse<GrabRedEnvelopesResponse>> grabRedEnvelopesHistory(@Body GrabRedEnvelopesRequest request);

    /**
     * 发送红包
     * @return
     */
    @POST("family/v1/sendRedEnvelopes")
    Observable<BaseResponse<Object>> sendRedEnvelopes(@Body SendRedEnvelopesRequest request);

    /**
     * 退出家族 管理员按钮
     * @return
     */
    @POST("family/v1/exitAdmin")
    Observable<BaseResponse<ExitAdminResponse>> exitFamilyForAdmin(@Body ExitAdminRequest request);

    /**
     * 成为管理员
     */
    @POST("family/v1/joinAdmin")
    Observable<BaseResponse<JoinAdminResponse>> joinFamilyForAdmin(@Body JoinAdminRequest request);

    /**
     * 邀请家族接口
     * @return
     */
    @POST("family/v1/invitationFriendJoinFamily")
    Observable<BaseResponse<Boolean>> getInvitationFriendJoinFamily(@Body InvitationFriendJoinFamilyRequest request);

    /**
     * 进入前的接口
     * @return
     */
    @POST("family/v1/beforeChat")
    Observable<BaseResponse<FamilyBeforeChatResponse>> getGroupChatInfo(@Body FamilyBeforeChatRequest request);

    /**
     * 群聊用户信息
     */
    @POST("family/v1/chatUserInfo")
    Observable<BaseResponse<ChatUserInfoResponse>> getChatUserInfo(@Body ChatUserInfoRequest request);

    /**
     * 群简要信息
     */
    @POST("family/v1/simpleGroupInfo")
    Observable<BaseResponse<SimpleGroupInfoResponse>> getSimpleGroupInfo(@Body SimpleGroupInfoRequest request);

    /**
     * 欢迎新成员
     * @return
     */
    @POST("family/v1/welcomeNewUser")
    Observable<BaseResponse<Object>> welcomeNewUser(@Body WelcomeNewUserRequest request);

    /**
     * 进入家族广场
     * @return
     */
    @POST("family/v1/toFamilySquare")
    Observable<BaseResponse<ToFamilySquareResponse>> toFamilySquare(@Body ToFamilySquareRequest request);

    /**
     * 发送置顶消息
     * @return
     */
    @POST("family/v1/chatTopMessage")
    Observable<BaseResponse<ChatTopMessageResponse>> sendChatTopMessage(@Body ChatTopMessageRequest request);

    /**
     * 自动发送群打招呼
     * @return
     */
    @POST("family/v1/sendGreet")
    Observable<BaseResponse<Object>> sendGreet(@Body SendGreetRequest request);

    /**
     * 一键发布
     * @return
     */
    @POST("family/v1/OneClickPublishing")
    Observable<BaseResponse<OneClickPublishResponse>> oneClickPublishing(@Body OneClickPublishRequest request);

    /**
     * 免打扰设置
     * @return
     */
    @POST("family/v1/quietModeSet")
    Observable<BaseResponse<QuietModeSetResponse>> quietModeSet(@Body QuietModeSetRequest request);

    //====================    家族相关接口  end =======================

    /**
     * 添加备注
     * @return
     */
    @POST("user/v1/saveRemark")
    Observable<BaseResponse<Boolean>> saveRemark(@Body RemarkRequest remarkRequest);

    /**
     * 设置问候语
     * @return
     */
    @POST("user/v1/setSentence")
    Observable<BaseResponse<Boolean>> setSentence(@Body SentenceRequest remarkRequest);

    /**
     * 获取房间管理员列表
     * @return
     */
    @POST("room/v1/managerList")
    Observable<BaseResponse<ManagerListResponse>> getManagerList(@Body ManagerListRequest request);

    /**
     * 关注操作
     * @return
     */
    @POST("user/v1/follow")
    Observable<BaseResponse<Boolean>> follow(@Body String uid);

    /**
     * 取消拉黑操作
     * @return
     */
    @POST("user/v1/unblock")
    Observable<BaseResponse<Boolean>> unblock(@Body String uid);

    /**
     * 获取关注列表
     */
    @POST("userCenter/v1/myFollow")
    Observable<BaseResponse<MyFollowResponse>> getMyFollow(@Body PagerRequest request);

    /**
     * 获取所有的关注Id
     */
    @POST("userCenter/v1/myFollowAllIds")
    Observable<BaseResponse<MyFollowIdsResponse>> getMyFollowAll();

    /**
     * 获取粉丝列表
     */
    @POST("userCenter/v1/myFans")
    Observable<BaseResponse<MyFansResponse>> getMyFans(@Body PagerRequest request);

    /**
     * 拉黑操作
     * @return
     */
    @POST("user/v1/block")
    Observable<BaseResponse<Boolean>> block(@Body String uid);

    /**
     * 设置黑名单
     */
    @POST("space/v1/setBlack")
    Observable<BaseResponse<Boolean>> setBlack(@Body SetBlackRequest request);

    /**
     * 获取用户礼物信息
     */
    @POST("userCenter/v1/myGifts")
    Observable<BaseResponse<MyGiftsResponse>> getMyGifts();

    /**
     * 创建房间
     * @return
     */
    @POST("room/v1/openRoom")
    Observable<BaseResponse<RoomInfoResponse>> openRoom(@Body OpenRoomRequest request);

    /**
     * 获取房间相关信息
     * @return
     */
    @POST("room/v1/getRoomInfo")
    Observable<BaseResponse<RoomInfoResponse>> getRoomInfo(@Body RoomRequest request);

    /**
     * 获取房间内用户相关信息
     * @return
     */
    @POST("room/v1/userInfo")
    Observable<BaseResponse<RoomUserInfoResponse>> getRoomUserInfo(@Body RoomUserInfoRequest request);

    /**
     * 获取房间状态，是否可以开播
     * @return
     */
    @POST("room/v1/roomCheck")
    Observable<BaseResponse<RoomCheckResponse>> roomCheck();

    /**
     * 获取房间类型
     * @return
     */
    @POST("room/v1/getRoomTypes")
    Observable<BaseResponse<GetRoomTypesResponse>> getRoomTypes();

    /**
     * 修改房间公告
     * @return
     */
    @POST("room/v1/editRoomNotice")
    Observable<BaseResponse<Boolean>> editRoomNotice(@Body EditRoomNoticeRequest request);

    /**
     * 上麦申请
     * @return
     */
    @POST("room/v1/mic/apply")
    Observable<BaseResponse<Boolean>> micApply(@Body RoomRequest request);

    /**
     * 上麦申请列表
     */
    @POST("room/v1/apply/list")
    Observable<BaseResponse<ApplyListResponse>> applyList(@Body RoomRequest request);

    /**
     * Posts to the same path, room/v1/apply/list, as applyList above, but with an ApplyListRequest
     * body instead of a RoomRequest. Both methods parse into ApplyListResponse. The server
     * receives whichever JSON shape the chosen request type serializes to, so the two methods can
     * send different field sets to one handler. Changing this path means checking applyList as
     * well, since they are kept as two separate declarations of one endpoint.
     */
    @POST("room/v1/apply/list")
    Observable<BaseResponse<ApplyListResponse>> getApplyList(@Body ApplyListRequest request);

    /**
     * 发幸运红包
     * @return
     */
    @POST("room/v1/giveLuckRedPacket")
    Observable<BaseResponse<GiveLuckRedPacketResponse>> giveLuckRedPacket(@Body GiveLuckRedPacketRequest request);

    /**
     * 取消上麦申请
     * @return
     */
    @POST("room/v1/mic/applyCancel")
    Observable<BaseResponse<Boolean>> micApplyCancel(@Body RoomRequest request);

    /**
     * 进入房间
     * @return
     */
    @POST("room/v1/joinRoom")
    Observable<BaseResponse<RoomInfoResponse>> joinRoom(@Body RoomRequest request);

    /**
     * 获取房间列表
     */
    @POST("room/v1/roomList")
    Observable<BaseResponse<RoomListResponse>> getRoomList(@Body RoomListRequest request);

    /**
     * 各个位置麦上麦下相关处理
     * @return
     */
    @POST("room/v1/mic/control")
    Observable<BaseResponse<Boolean>> micControl(@Body ControlMicRequest request);

    /**
     * 锁定视频开关
     */
    @POST("room/v1/mic/lockVideo/switch")
    Observable<BaseResponse<Boolean>> lockVideoSwitch(@Body LockVideoSwitchRequest request);

    /**
     * 踢出房间主播/用户
     */
    @POST("room/v1/kickRoom")
    Observable<BaseResponse<Boolean>> kickRoom(@Body KickRoomRequest request);

    /**
     * 离开房间
     * @return
     */
    @POST("room/v1/leaveRoom")
    Observable<BaseResponse<Boolean>> leaveRoom(@Body RoomRequest request);

    /**
     * 直播间拒绝上麦申请
     * @return
     */
    @POST("room/v1/mic/rejectApply")
    Observable<BaseResponse<Boolean>> rejectMicApply(@Body KickRoomRequest request);

    /**
     * 观众列表
     */
    @POST("room/v1/audience/list")
    Observable<BaseResponse<AudienceListResponse>> getAudienceList(@Body AudienceListRequest request);

    /**
     * 好友列表
     */
    @POST("room/v1/friends/list")
    Observable<BaseResponse<AudienceListResponse>> getFriendsList(@Body AudienceListRequest request);

    /**
     * 上麦历史列表
     */
    @POST("room/v1/micHistory/list")
    Observable<BaseResponse<AudienceListResponse>> getMicHistoryList(@Body AudienceListRequest request);

    /**
     * 房间成员列表
     */
    @POST("room/v1/memberList")
    Observable<BaseResponse<MemberListResponse>> getMemberList(@Body MemberListRequest request);

    /**
     * 下麦信息
     */
    @POST("room/v1/leaveMicInfo")
    Observable<BaseResponse<LeaveMicInfoResponse>> getLeaveMicInfo(@Body LeaveMicInfoRequest request);

    /**
     * 评价主播
     */
    @POST("room/v1/assessAnchor")
    Observable<BaseResponse<Boolean>> assessAnchor(@Body AssessAnchorRequest request);

    /**
     * 成为天使
     */
    @POST("room/v1/beAngel")
    Observable<BaseResponse<Boolean>> beAngel(@Body BeAngelRequest request);

    /**
     * 生日房开关
     */
    @POST("room/v1/birthRoomSwitch")
    Observable<BaseResponse<Boolean>> birthRoomSwitch(@Body BirthRoomSwitchRequest request);

    /**
     * 房间内切换性别
     */
    @POST("room/v1/changeGender")
    Observable<BaseResponse<ChangeGenderResponse>> changeGender(@Body ChangeGenderRequest request);

    /**
     * 单个团队
     */
    @POST("room/v1/singleTeam")
    Observable<BaseResponse<SingleTeamResponse>> getSingleTeam(@Body SingleTeamRequest request);

    /**
     * 加入或离开团队
     */
    @POST("room/v1/joinOrLeftTeam")
    Observable<BaseResponse<Boolean>> joinOrLeftTeam(@Body JoinOrLeftTeamRequest request);

    /**
     * 标记已看过教程视频
     */
    @POST("room/v1/mark_has_view_course_video")
    Observable<BaseResponse<Boolean>> markHasViewCourseVideo();

    /**
     * 修改嘉宾信息
     */
    @POST("room/v1/modifyGuestFc")
    Observable<BaseResponse<Boolean>> modifyGuestFc(@Body GuestFcRequest request);

    /**
     * 提醒上传头像
     */
    @POST("room/v1/noticeUploadAvatar")
    Observable<BaseResponse<Boolean>> noticeUploadAvatar(@Body NoticeUploadAvatarRequest request);

    /**
     * 房主欢迎
     */
    @POST("room/v1/ownerWelcome")
    Observable<BaseResponse<Boolean>> ownerWelcome(@Body OwnerWelcomeRequest request);

    /**
     * 赠送礼物
     */
    @POST("gift/v1/sendGift")
    Observable<BaseResponse<Boolean>> presentGiftV2(@Body V2SendGiftRequest data);

    /**
     * Takes no body, and Retrofit still issues a POST with empty content. The payload is a List of
     * GiftListResponse. The full parameterized return type must remain in the signature, because
     * Retrofit reads it at runtime to tell the converter the element type. With a raw List the
     * elements would not be parsed into GiftListResponse objects. Whether an empty gift set
     * arrives as an empty list or as null depends on the server's reply and the converter.
     */
    @POST("gift/v1/giftList")
    Observable<BaseResponse<List<GiftListResponse>>> giftList();

    /**
     * Uses the path gift/v1/list, which is distinct from gift/v1/giftList just above. It sends a
     * GiftsRequest and parses a single GiftsResponse object rather than a list. The two gift-list
     * methods are therefore not interchangeable, since their results have different shapes and
     * callers handle them differently.
     */
    @POST("gift/v1/list")
    Observable<BaseResponse<GiftsResponse>> giftsList2(@Body GiftsRequest request);

    /**
     * 礼物排行
     */
    @POST("gift/v1/ranking")
    Observable<BaseResponse<RankingResponse>> getRanking(@Body RankingRequest request);

    /**
     * 主播排行
     */
    @POST("other/v1/anchorRank")
    Observable<BaseResponse<AnchorRankResponse>> getAnchorRank(@Body String request);

    /**
     * 主播替换
     */
    @POST("special/anchorReplace")
    Observable<BaseResponse<List<AnchorReplaceResponse>>> getAnchorReplaceData(@Body AnchorReplaceRequest request);

    /**
     * 直播间赠送礼物
     */
    @POST("room/v1/presentGift")
    Observable<BaseResponse<Boolean>> presentGift(@Body PresentGiftRequest data);

    /**
     * 锁屏
     */
    @POST("msg/v1/lockscreen")
    Observable<BaseResponse<Boolean>> lockscreen(@Body LockscreenRequest data);

    /**
     * 发送消息前检查
     */
    @POST("msg/v1/beforeSendCheck")
    Observable<BaseResponse<BeforeSendCheckResponse>> beforeSendCheck(@Body BeforeSendCheckRequest data);


    /**
     * 消息开关
     */
    @POST("msg/v1/msgSwitch")
    Observable<BaseResponse<Boolean>> msgSwitch(@Body MsgSwitchRequest request);

    /**
     * 获取用户我的好友列表
     *
     * @param request
     * @return
     */
    @POST("msg/v1/myFriends")
    Observable<BaseResponse<MyFriendsResponse>> myFriends(@Body MyFriendsRequest request);

    /**
     * 好友id列表
     */
    @POST("msg/v1/friendIdList")
    Observable<BaseResponse<FriendIdListResponse>> friendIdList();

    /**
     * 添加好友
     */
    @POST("msg/v1/addFriend")
    Observable<BaseResponse<Boolean>> addFriend(@Body AddFriendRequest request);

    /**
     * 删除好友
     */
    @POST("msg/v1/deleteFriend")
    Observable<BaseResponse<Boolean>> deleteFriend(@Body AddFriendRequest request);

    /**
     * 处理好友申请
     */
    @POST("msg/v1/dealFriendApply")
    Observable<BaseResponse<Boolean>> dealFriendApply(@Body DealFriendApplyRequest request);

    /**
     * 选择答案
     */
    @POST("msg/v1/choose_answer")
    Observable<BaseResponse<Boolean>> chooseAnswer(@Body ChooseAnswerRequest request);

    /**
     * 颜值评分上报
     */
    @POST("msg/v1/faceRateReport")
    Observable<BaseResponse<Boolean>> faceRateReport(@Body FaceRateReportRequest request);

    /**
     * 亲密度详情
     */
    @POST("intimacy/v1/detail")
    Observable<BaseResponse<IntimacyDialogResponse>> getIntimacyDialogInfo(@Body IntimacyDialogRequest request);

    /**
     * 团队等级
     *
     * @return
     */
    @POST("anchorCenter/v1/myTeam/teamLevel")
    Observable<BaseResponse<TeamLevelResponse>> getTeamLevel();

    /**
     * 团队成员
     *
     * @return
     */
    @POST("anchorCenter/v1/myTeam/member")
    Observable<BaseResponse<TeamMemberResponse>> getTeamMember(@Body HostTeamRequest request);

    /**
     * 正在直播
     *
     * @return
     */
    @POST("home/v1/live/online")
    Observable<BaseResponse<LiveResponse>> getLiveOnlineList(@Body LiveRequest request);

    /**
     * Posts an AnchorCommentRequest to msg/v1/audioComment and gets back a Boolean. The Java name,
     * comment, is generic, so the path is the reliable guide to which server handler runs.
     * Searching callers by path rather than by method name avoids confusion with momentCmt, which
     * posts to moment/v1/cmt with a CommentMomentRequest.
     */
    @POST("msg/v1/audioComment")
    Observable<BaseResponse<Boolean>> comment(@Body AnchorCommentRequest request);


    /**
     * 获取广告
     *
     * @return
     */
    @POST("advertising/v1/getAdvertising")
    Observable<BaseResponse<AdvertisingVO>> getAdvertising(@Body AdvertisingRequest request);

    /**
     * 获取所有工会列表数据
     *
     * @return
     */
    @POST("clans/v1/clansList")
    Observable<BaseResponse<ClansListResponse>> getClans(@Body PagerRequest request);

    /**
     * 加入工会和退出工会
     *
     * @param request
     * @return
     */
    @POST("clans/v1/joinClan")
    Observable<BaseResponse<Boolean>> getJoinClan(@Body ClansOpsRequest request);

    /**
     * 该用户是否加入了工会
     *
     * @param request
     * @return
     */
    @POST("clans/v1/userClan")
    Observable<BaseResponse<UserClanResponse>> userClan(@Body UserClanRequest request);

    /**
     * 工会成员列表
     *
     * @param request
     * @return
     */
    @POST("clans/v1/membersList")
    Observable<BaseResponse<ClanMemberResponse>> getMembersList(@Body ClanMemberRequest request);

    /**
     * 刷新RC token
     * @return
     */
    @POST("other/v1/refreshRcToken")
    Observable<BaseResponse<String>> refreshRcToken();

    /**
     * 支付拦截上报
     * @return
     */
    @POST("log/v1/pay_icept")
    Observable<BaseResponse<Boolean>> payIcept();

    /**
     * 应用使用限制
     */
    @POST("user/v1/useAppLimit")
    Observable<BaseResponse<UserLimitResponse>> useAppLimit();

    /**
     * 注销账号
     */
    @POST("user/v1/cancelAccount")
    Observable<BaseResponse<Boolean>> getCancelAccount(@Body CancelAccountRequest request);

    /**
     * 通过手机号登录 一键检测登录
     */
    @POST("user/v3/login/mobileOneKey")
    Observable<BaseResponse<UserInfoBean>> getMobileOneKey(@Body BaseRequest request);

    /**
     * 获取注销短信验证码
     */
    @POST("user/v1/getCancelSmsCode")
    Observable<BaseResponse<String>> getCancelSmsCode();

    /**
     * 语音通话开关
     */
    @POST("userCenter/v2/switchVoiceCall")
    Observable<BaseResponse<Boolean>> switchVoiceCall(@Body BaseRequest request);

    /**
     * 视频通话开关
     */
    @POST("userCenter/v2/switchVideoCall")
    Observable<BaseResponse<Boolean>> switchVideoCall(@Body BaseRequest request);

    /**
     * 消息收费开关
     */
    @POST("userCenter/v1/switchMsgCharge")
    Observable<BaseResponse<Boolean>> switchMsgCharge();

    /**
     * 电视墙消息记录
     */
    @POST("home/v1/getTvWallNewsRecords")
    Observable<BaseResponse<TvWallNewsRecordsResponse>> getTvWallNewsRecords(@Body TvWallNewsRecordsRequest request);

    /**
     * 最近活跃列表
     */
    @POST("room/v1/recentlyActive/list")
    Observable<BaseResponse<AudienceListResponse>> getRecentlyActiveList(@Body AudienceListRequest request);

    /**
     * 房间管理员设置
     *
     * @return
     */
    @POST("room/v1/managerSetting")
    Observable<BaseResponse<Boolean>> roomManagerSetting(@Body ManagerSettingRequest request);

    /**
     * 发送房间消息
     */
    @POST("room/v1/sendRoomMsg")
    Observable<BaseResponse<Boolean>> sendRoomMsg(@Body SendRoomMsgRequest request);

    @POST("anchorCenter/v1/myTeam/memberDetails")
    Observable<BaseResponse<TeamMemberDetails>> getTeamMemBerDetails(@Body String id);

    /**
     * 点赞操作
     */
    @POST("msg/v1/guestLike")
    Observable<BaseResponse<GuestLikeResponse>> guestLike(@Body GuestLikeRequest data);

    /**
     * 访客邀请
     */
    @POST("msg/v1/handleGuestInvite")
    Observable<BaseResponse<Boolean>> guestInviteDate(@Body HandleGuestInviteRequest data);

    /**
     *  玫瑰榜
     *
     * @return
     */
    @POST("room/v1/roseRank")
    Observable<BaseResponse<RoseRankResponse>> getRoseRank(@Body RoseRankRequest request);

    /**
     *  获取嘉宾信息
     */
    @POST("room/v1/getGuestInfo")
    Observable<BaseResponse<GuestInfoResponse>> getGuestInfo(@Body GuestInfoRequest request);

    /**
     *  随机招呼语
     */
    @POST("user/v1/randomGreetMessage")
    Observable<BaseResponse<String>> getRandomGreetMessage();

    /**
     *  查看我发布的约会
     */
    @POST("user/v1/appointment/my")
    Observable<BaseResponse<List<MyDatingBean>>> getMyDatingPublish(@Body MyDatingRequest request);

    /**
     *  保存招呼语
     */
    @POST("user/v1/saveGreetMessage")
    Observable<BaseResponse<Boolean>> getSaveGreetMessage(@Body GreetMessageRequest remarkRequest);

    /**
     *  获取招呼语
     */
    @POST("user/v1/getGreetMessages")
    Observable<BaseResponse<GreetMessageVO>> getGreetMessages();

    /**
     *  删除招呼语
     */
    @POST("user/v1/deleteGreetMessage")
    Observable<BaseResponse<Boolean>> getDeleteGreetMessage(@Body GreetMessageRequest remarkRequest);

    /**
     *  获取招呼消息
     */
    @POST("msg/v2/greet")
    Observable<BaseResponse<GreetVO>> getGreet(@Body GreetRequest remarkRequest);

    /**
     * 秒回设置
     */
    @POST("user/v1/hundredResponses")
    Observable<BaseResponse<HundredResponseVO>> getHundred(@Body HundredResponsesRequest request);

    /**
     * 秒回开关
     */
    @POST("user/v1/hundredResSwitch")
    Observable<BaseResponse<CloseHundredResponsesVo>> hundredResSwitch(@Body CloseHundredResponsesRequest request);

    /**
     * 接受约会邀请
     */
    @POST("room/v1/acceptDateInvite")
    Observable<BaseResponse<RoomInfoResponse>> acceptDateInvite(@Body AcceptDateInviteRequest request);

    /**
     * 用户资料认证状态
     */
    @POST("CerCenter/v1/cerInfo")
    Observable<BaseResponse<CerInfoResponse>> OtherCerInfo();

    /**
     * 查询视频封面
     */
    @POST("userCenter/v1/queryVideoCover")
    Observable<BaseResponse<FindVideoCoverResponse>> queryVideoCover(@Body FindVideoCoverRequest request);

    /**
     *  修改自定义视频封面
     */
    @POST("userCenter/v1/updateVideoCoverByUser")
    Observable<BaseResponse<UpdateVideoCoverResponse>> updateVideoCoverByUser(@Body UpdateVideoCoverRequest remarkRequest);

    /**
     * 验证验证码
     */
    @POST("other/v1/verifySmsCode")
    Observable<BaseResponse<Boolean>> OtherVerifySmsCode(@Body VerifySmsCodeRequest request);

    /**
     * 绑定手机号
     */
    @POST("user/v1/bindMobile")
    Observable<BaseResponse<Boolean>> BindMobile(@Body BindMobileRequest remarkRequest);

    /**
     * 手机绑定引导
     */
    @POST("activity/v1/guide/mobile/binding")
    Observable<BaseResponse<Boolean>> getMobileBinding(@Body MobileBindingGuideRequest request);

    /**
     * 手机绑定引导信息
     */
    @POST("activity/v1/guide/mobile/info")
    Observable<BaseResponse<MobileBindingGuideResponse>> getMobileInfo();

    /**
     * 一级约会主题
     * @return
     */
    @POST("yue/v1/themeLv1")
    Observable<BaseResponse<List<DatingThemeBean>>> getDatingTheme(@Body PagerRequest request);

    /**
     * 二级约会主题
     * @return
     */
    @POST("yue/v1/themeLv2")
    Observable<BaseResponse<DatingThemeLv2Bean>> getDatingThemeLv2(@Body String request);

    /**
     * 发布一个约会
     * @return
     */
    @POST("yue/v1/publish")
    Observable<BaseResponse<Boolean>> publishDating(@Body PublishDatingRequest request);

    /**
     * 主题详情
     * @return
     */
    @POST("yue/v1/themeDetail")
    Observable<BaseResponse<DatingThemeDetailBean>> getThemeDetail(@Body String themeId);

    /**
     * 获取正在推荐中的交友活动
     * @return
     */
    @POST("yue/v1/recommendTheme")
    Observable<BaseResponse<List<SimpleThemeBean>>> getRecommendTheme(@Body RecommendThemeRequest request);

    /**
     * 交友大厅相关活动
     * @return
     */
    @POST("yue/v1/filter")
    Observable<BaseResponse<List<DatingBean>>> getDatingList(@Body DatingRequest request);

    /**
     * 收藏/取消交友收藏
     * @return
     */
    @POST("yue/v1/interestOrNot")
    Observable<BaseResponse<Boolean>> themeLike(@Body String request);

    /**
     * 报名约会
     */
    @POST("yue/v1/apply")
    Observable<BaseResponse<Boolean>> datingApply(@Body DatingApplyRequest request);

    /**
     * 取消报名
     */
    @POST("yue/v1/cancel_apply")
    Observable<BaseResponse<Boolean>> cancelApply(@Body DatingApplyRequest request);

    /**
     * 约会邀请
     * @return
     */
    @POST("room/v1/dateInvite")
    Observable<BaseResponse<Boolean>> dateInvite(@Body DateInviteRequest request);

    /**
     * 房间内约会列表
     * @return
     */
    @POST("room/v1/datingList")
    Observable<BaseResponse<DatingListResponse>> getDateList(@Body RoomRequest request);

    /**
     * 微信支付
     */
    @POST("pay/wxpay")
    Observable<BaseResponse<WeixinPayResult>> wxpay(@Body PayRequest request);

    /**
     * 支付宝支付
     */
    @POST("pay/alipay")
    Observable<BaseResponse<AlipayResult>> alipay(@Body PayRequest request);

    /**
     * Shares PayRequest with the two order-creation methods just above, wxpay and alipay, so a
     * change to that request type alters all three payment paths at once. The payload type
     * UnionPayResult comes from the response package, while the other two result types are
     * imported from the request package. Callers therefore handle three distinct result classes
     * for the same input.
     */
    @POST("pay/union")
    Observable<BaseResponse<UnionPayResult>> unionpay(@Body PayRequest request);

    /**
     * 微信APP支付结果
     */
    @POST("pay/wxPayAppClientResult")
    Observable<BaseResponse<WeixinPayResult>> wxPayAppClientResult(@Body WxPayAppClientResult data);

    /**
     * Posts a TestPayRequest rather than a PayRequest, yet parses into the same WeixinPayResult
     * type as wxpay and wxPayAppClientResult. Code that handles that result type can take this
     * method's output without a separate handler. The only difference on the server side is the
     * path, pay/testWxPay.
     */
    @POST("pay/testWxPay")
    Observable<BaseResponse<WeixinPayResult>> testWxpay(@Body TestPayRequest request);

    /**
     * Mirrors testWxpay for the second channel. It takes a TestPayRequest and returns an
     * AlipayResult, the same payload type as the alipay order call. Because the request types
     * differ, a PayRequest cannot be passed here by mistake; the compiler rejects it.
     */
    @POST("pay/testAliPay")
    Observable<BaseResponse<AlipayResult>> testAlipay(@Body TestPayRequest request);

    /**
     * Fetches the payment option list with an AppPayListRequest and parses an AppPayListResponse.
     * The next method takes and returns exactly the same types and differs only in the path.
     * Switching between the two is a path choice for callers, with no change to their request
     * building or response handling.
     */
    @POST("pay/getAppPayList")
    Observable<BaseResponse<AppPayListResponse>> getAppPayList(@Body AppPayListRequest request);

    /**
     * Same signature as getAppPayList, with pay/getWxAppPayList as the path. The two share types,
     * so nothing at compile time tells them apart. A caller that picks the wrong one still
     * compiles and parses, but it receives the other endpoint's list.
     */
    @POST("pay/getWxAppPayList")
    Observable<BaseResponse<AppPayListResponse>> getWxAppPayList(@Body AppPayListRequest request);

    /**
     * 协议支付
     */
    @POST("pay/joinBC/agreementPay")
    Observable<BaseResponse<String>> agreementPay(@Body JoinBCPayRequest request);

    /**
     * 协议支付短信
     */
    @POST("pay/joinBC/agreementSms")
    Observable<BaseResponse<String>> agreementSms(@Body JoinBCPayRequest request);

    /**
     * 签约结果
     */
    @POST("pay/joinBC/getSignRes")
    Observable<BaseResponse<Boolean>> getSignRes();

    /**
     * No body and a String payload. The path, v1/sandPay, has no module prefix such as pay/, so it
     * resolves straight under the base URL. Whatever the returned string holds is passed on as-is,
     * because the String type leaves any further parsing to the caller.
     */
    @POST("v1/sandPay")
    Observable<BaseResponse<String>> getSandPay();

    /**
     * Another no-body POST with a String payload. Its path, chaomi/v1/wxpay, sits under its own
     * module segment and is separate from pay/wxpay, which takes a PayRequest and returns a typed
     * WeixinPayResult. The two are not interchangeable: this one sends nothing and gives back only
     * text.
     */
    @POST("chaomi/v1/wxpay")
    Observable<BaseResponse<String>> getWXPayTest();

    /**
     * Same shape as getSandPay, with no request body and a String payload. The path v1/yzfPay
     * resolves directly under the base URL. Because each subscription sends a fresh POST, callers
     * that resubscribe on error issue the request again.
     */
    @POST("v1/yzfPay")
    Observable<BaseResponse<String>> getYZFPay();

    /**
     *  svip列表
     */
    @POST("other/v1/sVips")
    Observable<BaseResponse<ListVipsResponse>> getSVIPPageData();

    /**
     *  vip列表
     *
     * @return
     */
    @POST("other/v1/vips")
    Observable<BaseResponse<ListVipsResponse>> getiVipPageData();

    /**
     *  充值套餐
     *
     * @return
     */
    @POST("other/v2/coins")
    Observable<BaseResponse<ListCoinsResponse>> getCoinsList(@Body ListCoinsRequest request);

    /**
     *  商品列表
     *
     * @return
     */
    @POST("product/v1/list")
    Observable<BaseResponse<ProductListResponse>> getProductList(@Body ProductRequest request);

    /**
     * 发现动态
     */
    @POST("userCenter/v1/moments")
    Observable<BaseResponse<List<MomentBean>>> getMoments(@Body PagerRequest request);

    /**
     * 他人动态
     */
    @POST("userCenter/v1/moments")
    Observable<BaseResponse<List<MomentBean>>> getOthersMoments(@Body OthersMomentRequest request);

    /**
     * 活跃上报
     */
    @POST("log/v1/active")
    Observable<BaseResponse<Boolean>> active(@Body ActiveRequest request);

    /**
     * vip列表V2
     */
    @POST("pay/listVips/V2")
    Observable<BaseResponse<ListVipsResponse>> getiVipV2PageData();

    /**
     * 用户充值记录
     */
    @POST("other/v1/rechargeUserList")
    Observable<BaseResponse<RechargeResponse>> getrechargeUserList();

    /**
     * 监控app降级指标
     */
    @POST("log/v1/appDeBuff")
    Observable<BaseResponse<Boolean>> appDeBuff(@Body AppDeBuffRequest request);

    /**
     * 上报用户应用
     */
    @POST("other/v1/userApps")
    Observable<BaseResponse<Boolean>> reportUserApps(@Body List<Object> data);

    /**
     * 竞品信息
     */
    @POST("other/v1/competePkg/info")
    Observable<BaseResponse<CompetePkgInfo>> getCompetePkgInfo();

    /**
     * 竞品上报
     */
    @POST("other/v1/competePkg/report")
    Observable<BaseResponse<Boolean>> competePkgReport(@Body CompetePkgReportRequest request);

    /**
     * 消息列表顶部提示
     */
    @POST("msg/v2/msgListTopTip")
    Observable<BaseResponse<MsgListTopTipVO>> msgListTopTip();

    /**
     * 提现首页
     */
    @POST("userWallet/v1/withdrawIndex")
    Observable<BaseResponse<WithdrawIndexResponse>> getWithdrawIndex(@Body WithdrawIndexRequest withdrawIndexRequest);

    /**
     * 用户提现记录
     */
    @POST("userCenter/v1/withdrawRecord")
    Observable<BaseResponse<WithdrawRecordResponse>> withdrawRecord(@Body WithdrawRecordRequest request);

    /**
     * 金币记录
     */
    @POST("userCenter/v1/coinRecord")
    Observable<BaseResponse<CoinRecordResponse>> coinRecord(@Body RecordRequest request);

    /**
     * 获取配置信息
     */
    @POST("config/v2")
    Observable<BaseResponse<List<ConfigEntity>>> getConfig(@Body BaseRequest request);

    /**
     * 进入首页上报
     */
    @POST("log/v1/to_index")
    Observable<BaseResponse<Boolean>> toIndex();

    /**
     * 新年活动登录领币
     */
    @POST("activity/v1/new_year/receive/login")
    Observable<BaseResponse<Boolean>> getNewYearCoin();

    /**
     * 新年活动信息
     */
    @POST("activity/v1/new_year/info")
    Observable<BaseResponse<NewYearInfoResponse>> getNewYearInfo();

    /**
     * 是否可以参加新年活动
     */
    @POST("activity/v1/new_year/activity/is_enable")
    Observable<BaseResponse<Boolean>> isActivityEnable();

    /**
     * 发送消息上报
     */
    @POST("log/v1/send_msg")
    Observable<BaseResponse<Boolean>> sendMsg(@Body String id);

    /**
     * 注册Lbs
     */
    @POST("user/v1/lbs_location")
    Observable<BaseResponse<String>> registerLbs(@Body LbsLocationRequest request);

    /**
     * 余额记录与收益记录接口
     */
    @POST("userWallet/v1/incomeDetail")
    Observable<BaseResponse<RecordDetailResponse>> incomeDetail(@Body RecordDetailRequest request);

    /**
     * 提现申请
     */
    @POST("userWallet/v1/withdrawApply")
    Observable<BaseResponse<Boolean>> withdrawApply(@Body CommitWithdrawRequest request);

    /**
     * 绑定合格工作者
     */
    @POST("user/v1/bindQualifiedWorker")
    Observable<BaseResponse<Boolean>> getBindQualifiedWorker(@Body QualifiedWorkerRequest request);

    /**
     * 绑定提现信息
     */
    @POST("userWallet/v1/bindWithdrawInfo")
    Observable<BaseResponse<Boolean>> bindWithdrawInfo(@Body BindWithdrawInfoRequest request);

    /**
     * 获取绑定信息
     */
    @POST("userWallet/v1/getBindInfo")
    Observable<BaseResponse<GetBindInfoResponse>> getBindInfo(@Body GetBindInfoRequest request);

    /**
     * 注册配置
     */
    @POST("user/v1/regConfig")
    Observable<BaseResponse<RegConfigBean>> regConfig(@Body BaseRequest request);

    /**
     * 获取合格工作者列表
     */
    @POST("user/v1/getQualifiedWorker")
    Observable<BaseResponse<List<QualifiedWorkerVO>>> getQualifiedWorker(@Body QualifiedWorkerRequest request);

    /**
     * 在线保持
     */
    @POST("room/v1/onlineKeep")
    Observable<BaseResponse<String>> onlineKeep(@Body OnlineKeepRequest request);

    /**
     * Paged point history. PagerRequest is the shared paging body that several list endpoints here
     * also use, such as getMyFollow, getMyFans, getBlockUser and rechargeRecord. A change to that
     * type's fields therefore affects every one of those pages at once, not only this record list.
     */
    @POST("userCenter/v1/pointRecord")
    Observable<BaseResponse<PointRecordResponse>> getPointRecordList(@Body PagerRequest request);

    /**
     * Reads the current point summary with no request body. It is a separate call from
     * getPointRecordList, so the total and the paged history come from two requests. Showing them
     * together needs both Observables, for example combined in RxJava.
     */
    @POST("userCenter/v1/myPoints")
    Observable<BaseResponse<MyPointsResponse>> getMyPoints();

    /**
     * Posts to userCenter/v1/myWallet and parses a MyWalletResponse. This is a different endpoint
     * and type from getWallet, which posts to userWallet/v1/index and returns a WalletResponse.
     * Despite the similar names, the two do not return the same data structure.
     */
    @POST("userCenter/v1/myWallet")
    Observable<BaseResponse<MyWalletResponse>> getMyWallet();

    /**
     * 约会详情
     */
    @POST("yue/v1/detail")
    Observable<BaseResponse<DatingDetailBean>> getDatingDetail(@Body String datingId);

    /**
     * Paged list of blocked users, using the shared PagerRequest body. The calls that change this
     * list, block and unblock, take a bare uid String body instead of a request object. setBlack
     * posts a SetBlackRequest to a third module, space/v1. A refresh of this list after one of
     * those calls must be issued separately by the caller.
     */
    @POST("userCenter/v1/blackList")
    Observable<BaseResponse<BlackListResponse>> getBlockUser(@Body PagerRequest request);

    /**
     * 签到弹窗页面
     */
    @POST("userCenter/v1/dailyCheckInDetail")
    Observable<BaseResponse<DailyCheckInDetailResponse>> getSignInData();

    /**
     * 点击签到
     */
    @POST("userCenter/v1/checkIn/click")
    Observable<BaseResponse<CheckInResponse>> checkInClick();

    /**
     * The path starts with an api/ segment, unlike most paths in this interface, so it resolves to
     * base path plus api/invite/shareInfo. The parsed type, WechatShare, lives in the bean.other
     * package rather than bean.response. It is distinct from the two InviteShareResponse share
     * endpoints below, invite/friend/shareInfo and invite/team/shareInfo, which take no body.
     */
    @POST("api/invite/shareInfo")
    Observable<BaseResponse<WechatShare>> getShareInfo(@Body ShareInfoRequest request);

    /**
     * 收益明细
     */
    @POST("userCenter/v1/talentIncomeInfo")
    Observable<BaseResponse<TalentIncomeInfoResponse>> talentIncomeInfo();

    /**
     * 切换人才类型
     */
    @POST("userCenter/v1/switchTalentIncome")
    Observable<BaseResponse<Boolean>> switchTalentIncome(@Body SwitchTalentIncomeRequest request);

    /**
     * 兑换达人奖励
     */
    @POST("userCenter/v1/exchangeTalentReward")
    Observable<BaseResponse<ExchangeTalentRewardResponse>> exchangeTalentReward(@Body ExchangeTalentRewardRequest request);

    /**
     * 查询人才币
     */
    @POST("userCenter/v1/talentCoinReward")
    Observable<BaseResponse<TalentCoinRewardResponse>> talentCoinReward();

    /**
     * 人才币兑换记录
     */
    @POST("userCenter/v1/talentCoinRecord")
    Observable<BaseResponse<TalentCoinRecordResponse>> talentCoinRecord(@Body TalentCoinRecordRequest request);

    /**
     * 弹窗通知
     */
    @POST("other/v1/popupNotice")
    Observable<BaseResponse<PopupNoticeResponse>> popupNotice();

    /**
     * 意见反馈
     */
    @POST("userCenter/v1/feedback")
    Observable<BaseResponse<Boolean>> feedback(@Body FeedbackRequest request);

    /**
     * 获取反馈地址
     */
    @POST("userCenter/v1/getFeedBackUrl")
    Observable<BaseResponse<String>> getFeedBackUrl();

    /**
     * 邀请记录
     * */
    @POST("invite/friend/dataList")
    Observable<BaseResponse<InviteDataListResponse>> getInviteFriendDataList(@Body InviteDataListRequest request);

    /**
     * 获取邀请记录首页数据
     * */
    @POST("invite/friend/home")
    Observable<BaseResponse<InviteFriendHomeResponse>> getInviteFriendData();

    /**
     * 获取邀请海报信息
     * */
    @POST("invite/friend/shareInfo")
    Observable<BaseResponse<InviteShareResponse>> getInviteFriendShareInfo();

    /**
     * 随机获取男女昵称
     * */
    @POST("user/v1/getNickname")
    Observable<BaseResponse<RandomNickNameBean>> getNickname(@Body String gender);
    /**
     *  更新语音签名
     */
    @POST("userCenter/v1/updateVoiceSignature")
    Observable<BaseResponse<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest remarkRequest);

    /**
     * 随机获取语音签名模板
     * */
    @POST("userCenter/v1/getRandomVoiceSignature")
    Observable<BaseResponse<RandomVoiceSignatureResponse>> getRandomVoiceSignature();

    /**
     * 语音签名点赞
     */
    @POST("userCenter/v1/voiceSignatureLike")
    Observable<BaseResponse<Integer>> voiceSignatureLike(@Body VoiceSignatureLikeRequest request);

    /**
     * 动态加载
     * */
    @POST("other/v1/dynamicload")
    Observable<BaseResponse<DynamicLoadResponse>> dynamicload(@Body DynamicLoadRequest request);

    /**
     * 更改性别弹窗
     * */
    @POST("other/v1/popupChangeGender")
    Observable<BaseResponse<Boolean>> popupChangeGender();

    /**
     * 贡献列表
     * */
    @POST("anchorCenter/v1/myTeam/dedicationList")
    Observable<BaseResponse<DedicationResponse>> getDedicationList(@Body DedicationRequest request);

    /**
     * 违规记录
     * */
    @POST("anchorCenter/v1/myTeam/violationList")
    Observable<BaseResponse<ViolationResponse>> getViolationList(@Body DedicationRequest request);

    /**
     * 签到
     * */
    @POST("userCenter/v2/checkIn")
    Observable<BaseResponse<DailyCheckInDetailResponse>> checkInV2();

    /**
     * 是否进入青少年模式接口
     */
    @POST("userSetting/v1/mode/nonage/state")
    Observable<BaseResponse<NonageModeStateResponse>> getTeenageModeState();

    /**
     * 青少年模式
     */
    @POST("userSetting/v1/mode/nonage/operate")
    Observable<BaseResponse<Boolean>> teenageModeControl(@Body NonageModeRequest request);

    /**
     * 守护榜
     */
    @POST("userCenter/v1/guardRank")
    Observable<BaseResponse<GuardRankResponse>> getGuardRank(@Body MomentUserRequest request);

    /**
     * 头像认证判断状态
     */
    @POST("user/v1/avatarAuthenticationStatus")
    Observable<BaseResponse<AvatarAuthenticationStatusVO>> getAvatarAuthenticationStatus();

    /**
     * 删除相册照片
     * @return
     */
    @POST("userCenter/v1/photos/delete")
    Observable<BaseResponse<PersonalMediaResponse>> photosDelete(@Body MediaKeyRequest mediaKeyRequest);

    /**
     * 添加相册照片
     * @return
     */
    @POST("userCenter/v1/photos/add")
    Observable<BaseResponse<PersonalMediaResponse>> photosAdd(@Body MediaKeyRequest mediaKeyRequest);

    /**
     * 获取默认背景图
     * @return
     */
    @POST("yue/v1/getDefaultBgPic")
    Observable<BaseResponse<String>> getDefaultBgPic(@Body GetDefaultBgPicRequest request);

    /**
     * 语音记录查看列表
     */
    @POST("msg/v1/audioRecordList")
    Observable<BaseResponse<AudioRecordResponse>> getAudioRecord(@Body PagerRequest request);

    /**
     * 单人直播条件
     *
     * @return
     */
    @POST("anchorCenter/v1/singleLiveCondition")
    Observable<BaseResponse<SingleLiveConditionVO>> singleLiveCondition();

    /**
     * 单人直播任务
     *
     * @return
     */
    @POST("anchorCenter/v1/singleLiveTask")
    Observable<BaseResponse<SingleLiveTaskVO>> singleLiveTask();

    /**
     * 语音消息记录
     */
    @POST("msg/v1/audioRecord")
    Observable<BaseResponse<AudioRecordVO>> getAudioRecord(@Body String userId);

    /**
     * 上周奖励
     */
    @POST("call/v1/rewardLastWeek")
    Observable<BaseResponse<RewardLastWeekVO>> rewardLastWeek();

    /**
     * 三人直播策略
     * @return
     */
    @POST("call/v1/threePeopleLiveStrategy")
    Observable<BaseResponse<InteractiveStrategyVO>> threePeopleLiveStrategy();
    
    /**
     * 单人直播策略
     *
     * @return
     */
    @POST("call/v1/singlePeopleLiveStrategy")
    Observable<BaseResponse<InteractiveStrategyVO>> singlePeopleLiveStrategy();

    /**
     * 活动榜首信息
     */
    @POST("activity/v1/getTop")
    Observable<BaseResponse<ActivityTopResponse>> getActivityTop();

    /**
     * 活动排行列表
     */
    @POST("activity/v1/getRankList")
    Observable<BaseResponse<ActivityListResponse>> getRankList(@Body ActivityListRequest request);

    /**
     * 互动策略
     */
    @POST("call/v1/interactiveStrategy")
    Observable<BaseResponse<InteractiveStrategyVO>> interactiveStrategy();

    /**
     * 互动奖励
     */
    @POST("call/v1/interactiveReward")
    Observable<BaseResponse<InteractiveRewardVO>> interactiveReward();

    /**
     * 通话前检查
     */
    @POST("call/v1/checkCall")
    Observable<BaseResponse<Boolean>> checkCall(@Body CheckCallRequest request);

    /**
     * 发起通话
     */
    @POST("call/v2/call")
    Observable<BaseResponse<CallResponse>> call(@Body CallRequest request);

    /**
     * 接听
     */
    @POST("call/v1/accept")
    Observable<BaseResponse<Boolean>> accept(@Body AcceptRequest request);

    /**
     * 挂断
     */
    @POST("call/v1/hangUp")
    Observable<BaseResponse<Boolean>> hangUp(@Body HangUpRequest request);

    /**
     * 响铃
     */
    @POST("call/v1/ringing")
    Observable<BaseResponse<CallInfoResponse>> ringing(@Body RingingRequest request);

    /**
     * 获取通话信息
     */
    @POST("call/v1/getCallInfo")
    Observable<BaseResponse<GetCallInfoResponse>> getCallInfo(@Body GetCallInfoRequest request);

    /**
     * 聊天认证
     */
    @POST("call/v1/chatCertification")
    Observable<BaseResponse<ChatCertificationVO>> chatCertification();

    /**
     * The first of three room mode-transfer calls, followed in this interface by
     * handleModeTransfer and executeModeTransfer. Only the execute call returns a
     * RoomInfoResponse; this call and the handle call return a Boolean. The interface holds no
     * state linking the three, so any required order between invite, handle and execute is kept by
     * the callers.
     */
    @POST("room/v1/inviteModeTransfer")
    Observable<BaseResponse<Boolean>> inviteModeTransfer(@Body InviteModeTransferRequest request);

    /**
     * 处理模式切换
     */
    @POST("room/v1/handleModeTransfer")
    Observable<BaseResponse<Boolean>> handleModeTransfer(@Body HandleModeTransferRequest request);

    /**
     * 执行变更
     */
    @POST("room/v1/executeModeTransfer")
    Observable<BaseResponse<RoomInfoResponse>> executeModeTransfer(@Body ExecuteModeTransferRequest request);

    /**
     * 创建家族
     */
    @POST("family/v1/createFamily")
    Observable<BaseResponse<CreateFamilyResponse>> createFamily(@Body CreateFamilyRequest request);

    /**
     * 充值记录
     */
    @POST("userCenter/v1/rechargeRecord")
    Observable<BaseResponse<RechargeRecordResponse>> rechargeRecord(@Body PagerRequest request);

    /**
     * 邀请团队分享
     * */
    @POST("invite/team/shareInfo")
    Observable<BaseResponse<InviteShareResponse>> getTeamShareInfo();

    /**
     * 主播招募首页
     */
    @POST("hostLevel/v1/getRecruitIndex")
    Observable<BaseResponse<HostLiveRecruitResponse>> getRecruitIndex();

    /**
     * 等级任务首页
     */
    @POST("hostLevel/v1/getTaskIndex")
    Observable<BaseResponse<HostLevelTaskResponse>> getTaskIndex();

    /**
     * 团队信息
     */
    @POST("hostLevel/v1/getTeamInfo")
    Observable<BaseResponse<MyTeamMemberResponse>> getTeamInfo(@Body MyTeamRequest request);

    /**
     * 贵族列表
     */
    @POST("noble/v1/getList")
    Observable<BaseResponse<NobleListResponse>> getAristocraticList();

    /**
     * 我的贵族
     */
    @POST("noble/v1/userNoble/get")
    Observable<BaseResponse<GetUserNobleResponse>> getMyAristocratic();

    /**
     * 我的贵族设置
     */
    @POST("noble/v1/userNoble/setting")
    Observable<BaseResponse<Boolean>> getMyAristocraticSetting(@Body UserNobleSettingRequest request);

    /**
     * 绑定情侣
     */
    @POST("lovers/v1/binding")
    Observable<BaseResponse<Boolean>> getBinding(@Body LoversSendGiftRequest request);

    /**
     * Posts a LiverDetailRequest to lovers/v1/getLover and parses a LoversDetailVO. The Java name,
     * request type and path are spelled differently from one another, so search by path when
     * tracing which screen uses this endpoint. The binding call above, getBinding, takes a
     * LoversSendGiftRequest instead.
     */
    @POST("lovers/v1/getLover")
    Observable<BaseResponse<LoversDetailVO>> getLiver(@Body LiverDetailRequest request);

    /**
     * 领取爱心基金
     */
    @POST("luckyDraw/v1/receiveLoveFund")
    Observable<BaseResponse<LoveFundVO>> receiveLoveFund(@Body ReceiveLoveFundRequest request);

    /**
     * 抽奖页面 - 接口地址
     */
    @POST("luckyDraw/v1/getTurntable")
    Observable<BaseResponse<TurntableVO>> getTurntable(@Body LuckyDrawRequest request);

    /**
     * 砸蛋页面-接口地址
     */
    @POST("luckyDraw/v1/getSmashEgg")
    Observable<BaseResponse<SmashEggVO>> getSmashEggVO(@Body LuckyDrawRequest request);

    /**
     * 获取爱心基金
     */
    @POST("luckyDraw/v1/getLoveFund")
    Observable<BaseResponse<LoveFundVO>> getLoveFundVO();

    /**
     * 扭蛋 -接口地址
     */
    @POST("luckyDraw/v1/getGachaChicken")
    Observable<BaseResponse<GachaChickenVO>> getGachaChickenVO(@Body GachaChickenRequest request);

    /**
     * 随机抽奖礼物-接口地址
     */
    @POST("luckyDraw/v1/getRandomLuckyDrawGift")
     Observable<BaseResponse<RandomLuckyDrawGiftVO>> getRandomLuckyDrawGift(@Body RandomLuckyDrawGiftRequest request);

    /**
     * 实现愿望
     */
    @POST("wish/v1/fulfillWish")
    Observable<BaseResponse<Boolean>> fulfillWish(@Body FulfillWishRequest request);

    /**
     * 添加我的心愿
     */
    @POST("wish/v1/addMyWish")
    Observable<BaseResponse<Boolean>> getAddMyWish(@Body WishGiftRequest request);

    /**
     * 许愿礼物列表
     */
    @POST("wish/v1/getWishes")
    Observable<BaseResponse<WishGiftVOResponse>> getWishesList(@Body WishListRequest request);

    /**
     * 心愿是否重复
     */
    @POST("wish/v1/isRepeat")
    Observable<BaseResponse<Boolean>> getIsRepeatWishes();

    /**
     * 直播结束信息
     */
    @POST("room/v1/liveEndInfo")
    Observable<BaseResponse<LiveEndInfoResponse>> getLiveEndInfo(@Body LiveEndInfoRequest request);

    /**
     * 一键匹配
     */
    @POST("home/v1/oneKeyMatch")
    Observable<BaseResponse<OneKeyMatchResponse>> oneKeyMatch();

    /**
     * 取消一键匹配
     */
    @POST("home/v1/oneKeyMatch/cancel")
    Observable<BaseResponse<Boolean>> cancelOneKeyMatch();

    /**
     * 进入个人中心
     */
    @POST("home/v1/viewPersonalCenter")
    Observable<BaseResponse<ViewPersonalCenterResponse>> getViewPersonalCenter();

    /**
     * 进入私信上报
     */
    @POST("log/v1/to_msg")
    Observable<BaseResponse<Boolean>> toMsg();


    /**
     * The payload is typed as Object, so the converter has no target class to map the reply into.
     * With a JSON converter the result is a generic structure such as maps, lists, strings and
     * numbers. Callers must inspect or cast it themselves, and a cast to a concrete bean type
     * fails at runtime rather than at compile time.
     */
    @POST("room/v1/priDateCost")
    Observable<BaseResponse<Object>> priDateCost(@Body PriDateCostRequest request);

    /**
     * 实名认证
     */
    @POST("user/v1/realNameVerify")
    Observable<BaseResponse<Boolean>> realNameVerify(@Body RealNameVerifyRequest realNameVerifyRequest);

    /**
     * 自动邀请开关
     */
    @POST("room/v1/mic/autoInvite/switch")
    Observable<BaseResponse<Boolean>> autoInvite(@Body AutoInviteSwitchRequest request);

    /**
     * Posts a BeforeChatRequest to msg/v1/beforeChat for one-to-one chat. It is separate from
     * getGroupChatInfo, which posts a FamilyBeforeChatRequest to family/v1/beforeChat. The two
     * share a path tail but differ in module, request type and response type,
     * BeforeChatInfoResponse versus FamilyBeforeChatResponse.
     */
    @POST("msg/v1/beforeChat")
    Observable<BaseResponse<BeforeChatInfoResponse>> getSingleChatInfo(@Body BeforeChatRequest beforeChatRequest);

    /**
     * No-body POST to a v3 home path, parsing a MatchmakerResponse. Other home calls in this
     * interface sit under v1 and v2, and each version segment is a distinct server path. Changing
     * the version here changes which handler answers, with no effect on the other home endpoints.
     */
    @POST("home/v3/home/matchmaker")
    Observable<BaseResponse<MatchmakerResponse>> matchMaker();

    /**
     * Sends no request body and parses a CheckBeautyAppResponse. As with every method here,
     * Retrofit makes a new call per subscription, so callers that cache the result must hold the
     * parsed value themselves. This interface does not memoize responses.
     */
    @POST("other/v1/checkBeautyAppByPkgName")
    Observable<BaseResponse<CheckBeautyAppResponse>> checkBeautyAppByPkgName();

    /**
     * 修改性别
     */
    @POST("userCenter/v1/modifyGender")
    Observable<BaseResponse<UserInfoBean>> modifyGender(@Body ModifyGenderRequest request);

    /**
     * 查询单人直播时长补贴任务接口
     */
    @POST("durationSubsidyTask/v1/findDurationSubsidyTask")
    Observable<BaseResponse<DurationSubsidyTaskVO>> getFindDurationSubsidy();

    /**
     * 时长补贴查询接口
     */
    @POST("durationSubsidyTask/v1/findDurationSubsidyDetails")
    Observable<BaseResponse<DurationSubsidyDetailsVO>> getFindDurationSubsidyDetails(@Body DurationSubsidyDetailRequest request);

    /**
     * 查询单人直播时长补贴可用的月份接口
     */
    @POST("durationSubsidyTask/v1/months")
    Observable<BaseResponse<List<String>>> getMonths();

    /**
     * 禁言
     * @return
     */
    @POST("room/v1/banRoomSpeak")
    Observable<BaseResponse<Boolean>> banRoomSpeak(@Body BanRoomSpeakRequest request);

    /**
     * 查询我的团队信息
     */
    @POST("hostLevel/v1/getMyTeam")
    Observable<BaseResponse<MyTeamResponse>> getV2MyTeam();

}
